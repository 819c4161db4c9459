/*
 * Edit button handler for the contact dialog: it closes the dialog, then opens the edit screen
 * with the dialog's contact attached as the edit_contact extra.
 */
package com.aldevan.phoneasus.dialog;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.EditContact;

class EditClickListener implements View.OnClickListener {

    final ContactActionDialog dialog;

    EditClickListener(ContactActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent i = new Intent(dialog.activity, EditContact.class);
        i.putExtra("edit_contact", dialog.contact);
        dialog.activity.startActivity(i);
    }
}
