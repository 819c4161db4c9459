/*
 * Inserts "9" into typedNumber at the cursor, replaces the field's text with it and puts the
 * cursor after the new digit.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class Digit9ClickListener implements View.OnClickListener{
    final KeypadView keypad;

    Digit9ClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex, "9").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        // Example: "10" with the cursor at 2 becomes "109", with the cursor at 3; setSelection is
        // needed because setText moves the cursor.
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
