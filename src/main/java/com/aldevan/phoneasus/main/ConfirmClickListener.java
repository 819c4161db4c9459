/*
 * On confirm, collects the checked contacts from selectedContacts, puts them into the screen's
 * intent under Result_Add_Mem, returns it with RESULT_OK and closes the screen.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

import com.aldevan.phoneasus.model.Contact;

import java.util.ArrayList;

class ConfirmClickListener implements View.OnClickListener {
    final AddMemberGroupItem item;

    ConfirmClickListener(AddMemberGroupItem addMemberGroupItem) {
        this.item = addMemberGroupItem;
    }

    @Override
    public void onClick(View v) {
        // Unchecked contacts are left out; if none are checked, an empty list is still returned.
        ArrayList<Contact> result = new ArrayList<Contact>();
        for (Contact contact : this.item.selectedContacts) {
            if (contact.isChecked()) {
                result.add(contact);
            }
        }
        this.item.getIntent().putExtra("Result_Add_Mem", result);
        this.item.setResult(Activity.RESULT_OK, this.item.getIntent());
        this.item.finish();
    }
}
