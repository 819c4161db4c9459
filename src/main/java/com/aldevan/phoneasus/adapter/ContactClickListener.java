/*
 * Opens the personal info screen for a contact row. The contact goes in under "info_contact", and
 * the screen is started for a result with request code 110, which the owning activity's
 * onActivityResult receives.
 */
package com.aldevan.phoneasus.adapter;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.InfoPersonal;
import com.aldevan.phoneasus.model.Contact;

class ContactClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final Contact contact;

    ContactClickListener(ContactAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, InfoPersonal.class);
        i.putExtra("info_contact", contact);

        adapter.activity.startActivityForResult(i, 110);
    }
}
