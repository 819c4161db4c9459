/*
 * Message button handler for the contact dialog: it passes the contact's number to CallUtils to
 * start a message, then closes the dialog.
 */
package com.aldevan.phoneasus.dialog;

import android.view.View;

import com.aldevan.phoneasus.util.CallUtils;

class MessageClickListener implements View.OnClickListener {

    final ContactActionDialog dialog;

    MessageClickListener(ContactActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CallUtils.sendMessage(dialog.contact.getNumber(), dialog.activity);
        dialog.dismiss();
    }

}
