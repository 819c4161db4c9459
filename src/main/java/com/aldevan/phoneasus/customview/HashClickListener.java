/*
 * Inserts "#" at the field's cursor in typedNumber, writes the string back to the field and moves
 * the cursor after the symbol.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class HashClickListener implements View.OnClickListener{
    final KeypadView keypad;

    HashClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex, "#").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        // Example: "*21" with the cursor at 3 becomes "*21#", with the cursor at 4, so service
        // codes can be typed in order.
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
