/*
 * Adds "2" at the cursor in typedNumber, then copies typedNumber into the field and moves the
 * cursor just after the inserted digit.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class Digit2ClickListener implements View.OnClickListener{
    final KeypadView keypad;

    Digit2ClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex, "2").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        // Example: "55" with the cursor at 2 becomes "552", with the cursor at 3; rewriting the
        // text moves the cursor, hence this call.
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
