/*
 * Passes the number of the call log entry shown on the detail screen, with the screen itself, to
 * CallUtils.sendMessage.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

import com.aldevan.phoneasus.util.CallUtils;

class CallLogDetailEditListener implements View.OnClickListener {

    final CallLogDetail detail;

    CallLogDetailEditListener(CallLogDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        CallUtils.sendMessage(detail.callLog.getNumber(), detail);
    }

}
