/*
 * Starts a call to the number of the call log entry shown on the detail screen, through
 * CallUtils.makeCall.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

import com.aldevan.phoneasus.util.CallUtils;

class CallLogDetailDialListener implements View.OnClickListener {

    final CallLogDetail detail;

    CallLogDetailDialListener(CallLogDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        CallUtils.makeCall(detail, detail.callLog.getNumber());
    }

}
