/*
 * Add button handler for the contacts tab: it starts the add-contact screen from the fragment's
 * host activity, so the result arrives in that activity's onActivityResult with request code 14.
 */
package com.aldevan.phoneasus.fragment;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.AddContact;

class AddContactClickListener implements View.OnClickListener {

    final ContactFragment fragment;

    AddContactClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), AddContact.class);
        fragment.getActivity().startActivityForResult(i, 14);
    }

}
