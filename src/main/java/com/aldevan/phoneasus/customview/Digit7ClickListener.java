/*
 * Inserts "7" at the cursor position of typedNumber, rewrites the field and moves the cursor right
 * after the inserted digit.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class Digit7ClickListener implements View.OnClickListener{
    final KeypadView keypad;

    Digit7ClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex, "7").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        // Example: "" with the cursor at 0 becomes "7", with the cursor at 1; typedNumber starts
        // empty, so the first key works on "".
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
