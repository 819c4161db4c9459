/*
 * Adds "4" at the cursor in typedNumber, rewrites the field from typedNumber and sets the cursor
 * just after the digit.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class Digit4ClickListener implements View.OnClickListener{
    final KeypadView keypad;

    Digit4ClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex,"4").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        // Example: "90" with the cursor at 1 becomes "940", with the cursor at 2; the setSelection
        // call is needed because setText moves the cursor.
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
