/*
 * Opens the call log detail screen for a call-history row. The captured record goes in under the
 * key "Call_Log", so CallRecord must be a type an Intent can carry. The screen is started from the
 * owning adapter's context.
 */
package com.aldevan.phoneasus.adapter;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.CallLogDetail;
import com.aldevan.phoneasus.model.CallRecord;

class CallLogDetailListener implements View.OnClickListener {
    final CallHistoryAdapter adapter;
    final CallRecord entry;

    CallLogDetailListener(CallHistoryAdapter adapter, CallRecord entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, CallLogDetail.class);
        i.putExtra("Call_Log", entry);
        adapter.context.startActivity(i);
    }
}
