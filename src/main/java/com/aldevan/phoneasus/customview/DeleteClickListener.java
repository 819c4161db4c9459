/*
 * Removes the character just before the cursor from typedNumber, writes the result to the field
 * and moves the cursor back one place.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final KeypadView keypad;


    DeleteClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        // With the cursor at 0 nothing comes before it, so nothing is removed. Example: "123" with
        // the cursor at 2 becomes "13", with the cursor at 1.
        if(curIndex != 0) {
            keypad.typedNumber = keypad.removeCharAt(keypad.typedNumber, (curIndex - 1));
            keypad.numberEdit.setText(keypad.typedNumber);
            keypad.numberEdit.setSelection(curIndex - 1);
        }
    }
}
