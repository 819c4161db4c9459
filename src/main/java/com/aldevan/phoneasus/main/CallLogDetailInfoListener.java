/*
 * Opens InfoPersonal for the call log entry shown, wrapping the entry in a new Contact under the
 * "info_contact" extra.
 */
package com.aldevan.phoneasus.main;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.model.Contact;

class CallLogDetailInfoListener implements View.OnClickListener {

    final CallLogDetail detail;

    CallLogDetailInfoListener(CallLogDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(detail, InfoPersonal.class);

        intent.putExtra("info_contact", new Contact(detail.callLog));

        // Started for a result, so the detail screen gets InfoPersonal's reply under request code
        // 110.
        detail.startActivityForResult(intent, 110);

    }

}
