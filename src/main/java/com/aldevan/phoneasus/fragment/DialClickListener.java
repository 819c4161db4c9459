/*
 * Call button handler for the telephone tab: it dials the keypad's current number through the host
 * activity, and does nothing when the number is empty.
 */
package com.aldevan.phoneasus.fragment;

import android.view.View;

import com.aldevan.phoneasus.util.CallUtils;

class DialClickListener implements View.OnClickListener {

    final TelephoneFragment fragment;

    DialClickListener(TelephoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A call is made only for a non-empty number.
        if (fragment.keypad.getNumber().length() > 0) {
            String number = fragment.keypad.getNumber();
            CallUtils.makeCall(fragment.getActivity(), number);
        }
    }

}
