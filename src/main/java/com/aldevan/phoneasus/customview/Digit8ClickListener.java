/*
 * Adds "8" to typedNumber at the field's cursor, writes the result back into the field and moves
 * the cursor after it.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class Digit8ClickListener implements View.OnClickListener{
    final KeypadView keypad;

    Digit8ClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex, "8").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        // Example: "44" with the cursor at 1 becomes "484", with the cursor at 2, so a middle
        // insert keeps the cursor in place.
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
