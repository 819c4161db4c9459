/*
 * Closes the call log detail screen when its back control is tapped, without setting any result.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

class CallLogDetailBackListener implements View.OnClickListener {

    final CallLogDetail detail;

    CallLogDetailBackListener(CallLogDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.finish();
    }

}
