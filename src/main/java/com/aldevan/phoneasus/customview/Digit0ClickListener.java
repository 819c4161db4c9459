/*
 * Inserts "0" at the field's cursor in typedNumber, writes the whole string back to the field and
 * puts the cursor after the new digit.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class Digit0ClickListener implements View.OnClickListener{
    final KeypadView keypad;

    Digit0ClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex, "0").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        // setText moves the cursor, so it is set again: "12" with the cursor at 1 becomes "102",
        // with the cursor at 2.
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
