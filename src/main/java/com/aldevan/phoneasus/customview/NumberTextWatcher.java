package com.aldevan.phoneasus.customview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the add-contact button while a number is typed and hides it when the field is empty.
 */
class NumberTextWatcher implements TextWatcher {

    final KeypadView keypad;

    NumberTextWatcher(KeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including ones made in code, so clearing the field in code also
        // hides the button.
        if (s.length() > 0) {
            keypad.addButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so the layout does not shift when typing starts.
            keypad.addButton.setVisibility(View.INVISIBLE);
        }
    }

}
