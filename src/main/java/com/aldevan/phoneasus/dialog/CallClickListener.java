/*
 * Click handler for the contact dialog's call row: it dials the shown contact's number through the
 * host activity, then closes the dialog.
 */
package com.aldevan.phoneasus.dialog;

import android.view.View;

import com.aldevan.phoneasus.util.CallUtils;

class CallClickListener implements View.OnClickListener {

    final ContactActionDialog dialog;

    CallClickListener(ContactActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CallUtils.makeCall(dialog.activity, dialog.contact.getNumber());
        dialog.dismiss();
    }

}
