/*
 * Handles a tap on the add-contact screen's cancel control: it returns RESULT_CANCELED with the
 * screen's own launch intent, then closes the screen.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

class AddContactCancelListener implements View.OnClickListener {

    final AddContact contact;

    AddContactCancelListener(AddContact contact) {
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        contact.setResult(Activity.RESULT_CANCELED, contact.getIntent());
        contact.finish();
    }

}
