/*
 * Click handler for a call-history row's call area; it dials the captured record's number through
 * CallUtils, using the owning adapter's context.
 */
package com.aldevan.phoneasus.adapter;

import android.view.View;

import com.aldevan.phoneasus.model.CallRecord;
import com.aldevan.phoneasus.util.CallUtils;

class CallHistoryCallListener implements View.OnClickListener  {

    final CallHistoryAdapter adapter;
    final CallRecord entry;

    CallHistoryCallListener(CallHistoryAdapter adapter, CallRecord entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        CallUtils.makeCall(adapter.context, entry.getNumber());
    }
}
