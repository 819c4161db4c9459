/*
 * Click handler that places a call to one contact's number, using the owning list adapter's
 * activity as the context for the call.
 */
package com.aldevan.phoneasus.adapter;

import android.view.View;

import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.CallUtils;

class CallContactListener implements View.OnClickListener {

  final ContactListAdapter owner;
  final Contact contact;

  CallContactListener(ContactListAdapter owner, Contact contact) {
    this.owner = owner;
    this.contact = contact;
  }

  @Override
  public void onClick(View v) {
    CallUtils.makeCall(owner.activity, contact.getNumber());
  }
}
