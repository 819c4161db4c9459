/*
 * Calls the detail screen's call log number when any row of its list is tapped; position and id
 * are ignored, so every row dials the same number.
 */
package com.aldevan.phoneasus.main;

import android.view.View;
import android.widget.AdapterView;

import com.aldevan.phoneasus.util.CallUtils;

class CallLogDetailItemClickListener implements AdapterView.OnItemClickListener {

    final CallLogDetail detail;

    CallLogDetailItemClickListener(CallLogDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CallUtils.makeCall(detail, detail.callLog.getNumber());
    }

}
