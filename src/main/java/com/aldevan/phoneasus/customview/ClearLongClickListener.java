/*
 * A long press on the delete button empties both typedNumber and the field. Returning true marks
 * the long press as handled, so the short-press delete does not also run.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

class ClearLongClickListener implements View.OnLongClickListener {
    final KeypadView keypad;

    ClearLongClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public boolean onLongClick(View view) {
        keypad.typedNumber = "";
        keypad.numberEdit.setText(keypad.typedNumber);
        return true;
    }
}
