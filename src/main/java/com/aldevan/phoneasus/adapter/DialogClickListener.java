/*
 * Click handler that builds a new ContactActionDialog for one contact on each click, using the
 * owning ContactAdapter's activity.
 */
package com.aldevan.phoneasus.adapter;

import android.view.View;

import com.aldevan.phoneasus.dialog.ContactActionDialog;
import com.aldevan.phoneasus.model.Contact;

class DialogClickListener implements View.OnClickListener {

  final ContactAdapter owner;
  final Contact contact;

  DialogClickListener(ContactAdapter owner, Contact contact) {
    this.owner = owner;
    this.contact = contact;
  }

  @Override
  public void onClick(View v) {
    ContactActionDialog dialog = new ContactActionDialog(owner.activity, contact);
    dialog.show();
  }
}
