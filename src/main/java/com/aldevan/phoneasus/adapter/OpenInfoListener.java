/*
 * Click handler that opens the InfoPersonal screen for one contact, passing the contact as the
 * info_contact extra.
 */
package com.aldevan.phoneasus.adapter;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.InfoPersonal;
import com.aldevan.phoneasus.model.Contact;

class OpenInfoListener implements View.OnClickListener {

  final ContactListAdapter owner;
  final Contact contact;

  OpenInfoListener(ContactListAdapter owner, Contact contact) {
    this.owner = owner;
    this.contact = contact;
  }

  @Override
  public void onClick(View v) {
    Intent i = new Intent(owner.activity, InfoPersonal.class);
    i.putExtra("info_contact", contact);
    // The result comes back to the owning activity's onActivityResult under request code 110.
    owner.activity.startActivityForResult(i, 110);
  }
}
