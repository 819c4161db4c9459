/*
 * Inserts "3" into typedNumber where the field's cursor is, shows the new string in the field and
 * moves the cursor after the digit.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class Digit3ClickListener implements View.OnClickListener{
    final KeypadView keypad;

    Digit3ClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex, "3").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        // Example: "12" with the cursor at 0 becomes "312", with the cursor at 1, so inserting in
        // the middle keeps the cursor in place.
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
