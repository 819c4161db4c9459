/*
 * Returns the members checked on the AddMemGroup screen to the activity that started it.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.model.Contact;

import java.util.ArrayList;

/**
 * Handle AddMemGroup done button clicks
 * This class save all the changes made by user
 *
 */
class AddMemGroupDoneClick implements View.OnClickListener {
    final AddMemGroup group;
    public AddMemGroupDoneClick(AddMemGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        final ArrayList<Contact> selected = new ArrayList<>();
        for (final Contact _contact : group.selectedMembers) {
            if (_contact.isChecked()) {
                selected.add(_contact);
            }
        }
        // With at least one checked contact, the list goes back under the Add_Contact extra with
        // RESULT_OK. With none, RESULT_CANCELED is returned and no extra is added, so the caller
        // can tell the two cases apart by the result code alone.
        if (selected.size() > 0) {
            final Intent resIntent = group.getIntent();
            resIntent.putExtra("Add_Contact", selected);
            group.setResult(Activity.RESULT_OK, resIntent);
            group.finish();
        } else {
            group.setResult(Activity.RESULT_CANCELED, group.getIntent());
            group.finish();
        }
    }
}
