/*
 * Inserts "5" at the field's cursor in typedNumber, puts the whole string back in the field and
 * moves the cursor one place forward.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class Digit5ClickListener implements View.OnClickListener{
    final KeypadView keypad;

    Digit5ClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex, "5").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        // Example: "123" with the cursor at 3 becomes "1235", with the cursor at 4, so plain
        // typing adds digits at the end.
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
