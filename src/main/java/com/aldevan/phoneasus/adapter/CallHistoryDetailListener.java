/*
 * Click handler for a call-history photo that wraps the captured record in a new Contact and shows
 * a contact action dialog for it. The adapter's context must be an Activity, or the cast in
 * onClick throws ClassCastException.
 */
package com.aldevan.phoneasus.adapter;

import android.app.Activity;
import android.view.View;

import com.aldevan.phoneasus.dialog.ContactActionDialog;
import com.aldevan.phoneasus.model.CallRecord;
import com.aldevan.phoneasus.model.Contact;

class CallHistoryDetailListener implements View.OnClickListener  {

    final CallHistoryAdapter adapter;
    final CallRecord entry;

    CallHistoryDetailListener(CallHistoryAdapter adapter, CallRecord entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        new ContactActionDialog((Activity) adapter.context, new Contact(entry)).show();
    }
}
