/*
 * Opens the add-contact screen with the keypad's current text under the extra "NewContact", then
 * clears the typed number.
 */
package com.aldevan.phoneasus.customview;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.AddContact;

class AddContactClickListener implements View.OnClickListener {
    final KeypadView keypad;

    AddContactClickListener(KeypadView keypad) {
        this.keypad = keypad;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(keypad.context, AddContact.class);
        intent.putExtra("NewContact", keypad.numberEdit.getText().toString());
        keypad.context.startActivity(intent);
        // Clearing comes after startActivity, so the extra already holds the old text; typedNumber
        // is reset together with the field so both stay the same.
        keypad.typedNumber = "";
        keypad.numberEdit.setText(keypad.typedNumber);

    }
}
