/*
 * Puts "1" into typedNumber at the cursor position, replaces the field text with the result and
 * moves the cursor one place past the insert.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class Digit1ClickListener implements View.OnClickListener{
    final KeypadView keypad;

    Digit1ClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex, "1").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        // Example: an empty number with the cursor at 0 becomes "1", with the cursor at 1, so the
        // next key adds after it.
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
