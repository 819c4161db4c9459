/*
 * Starts a call through CallUtils.makeCall, using the owner view's context and the number that
 * setNumber stored there, read when the button is clicked.
 */
package com.aldevan.phoneasus.customview;

import android.view.View;

import com.aldevan.phoneasus.util.CallUtils;

class CallButtonListener implements View.OnClickListener{
    final ActionInfoPersonalView owner;
    CallButtonListener(ActionInfoPersonalView owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        CallUtils.makeCall(owner.context, owner.number);
    }
}
