/*
 * Puts "6" into typedNumber at the cursor, copies the result into the field and moves the cursor
 * just past the new digit.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class Digit6ClickListener implements View.OnClickListener{
    final KeypadView keypad;

    Digit6ClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex, "6").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        // Example: "78" with the cursor at 1 becomes "768", with the cursor at 2; without this
        // call setText would leave the cursor elsewhere.
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
