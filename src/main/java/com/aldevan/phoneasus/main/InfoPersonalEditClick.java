/*
 * Opens EditContact for the contact shown on InfoPersonal, passing that contact under the
 * edit_contact extra.
 */
package com.aldevan.phoneasus.main;

import android.content.Intent;
import android.view.View;

/**
 * Handle InfoPersonal edit button clicks
 * This class open edit activity 
 *
 */
class InfoPersonalEditClick implements View.OnClickListener {
    final InfoPersonal personal;
    public InfoPersonalEditClick(InfoPersonal personal) {
        this.personal = personal;
    }

    @Override
    public void onClick(View v) {
        final Intent editIntent = new Intent(personal, EditContact.class);
        editIntent.putExtra("edit_contact", personal.contact);
        // The edit screen's result returns to InfoPersonal tagged with request code 101.
        personal.startActivityForResult(editIntent, 101);
    }
}
