/*
 * Profile row handler for the contact dialog: it closes the dialog and starts the profile screen
 * with the contact as the info_contact extra. The result returns to the host activity under
 * request code 110.
 */
package com.aldevan.phoneasus.dialog;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.InfoPersonal;

class ProfileClickListener implements View.OnClickListener {

    final ContactActionDialog dialog;

    ProfileClickListener(ContactActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent i = new Intent(dialog.activity, InfoPersonal.class);
        i.putExtra("info_contact", dialog.contact);
        dialog.activity.startActivityForResult(i, 110);
    }
}
