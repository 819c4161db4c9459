package com.aldevan.phoneasus.customview;

import android.view.View;

/**
 * Inserts a star at the cursor.
 */
class StarClickListener implements View.OnClickListener{
    final KeypadView keypad;

    StarClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        int curIndex = keypad.numberEdit.getSelectionStart();
        // The cursor must be moved after setText, which resets its position.
        keypad.typedNumber = new StringBuffer(keypad.typedNumber).insert(curIndex, "*").toString();
        keypad.numberEdit.setText(keypad.typedNumber);
        keypad.numberEdit.setSelection(curIndex + 1);
    }
}
