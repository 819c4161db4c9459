package com.aldevan.phoneasus.fragment;

import android.view.View;

import com.aldevan.phoneasus.util.CallUtils;

/**
 * Places a call with the number typed on the keypad.
 */
class DialClickListener implements View.OnClickListener {

    final TelephoneFragment fragment;

    DialClickListener(TelephoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An empty entry places no call.
        if (fragment.keypad.getPutNumber().length() > 0) {
            String putDial = fragment.keypad.getPutNumber();
            CallUtils.makeCall(fragment.getActivity(), putDial);
        }
    }

}
