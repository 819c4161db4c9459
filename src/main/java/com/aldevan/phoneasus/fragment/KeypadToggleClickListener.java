/*
 * Switches the telephone tab between the keypad and the call history, flipping
 * TelephoneFragment.keypadShown on each tap. Hiding the keypad disables the call button, draws it
 * in black and swaps the keypad icon. Showing the keypad re-enables the call button and draws it
 * in white.
 */
package com.aldevan.phoneasus.fragment;

import android.view.View;

import com.dialers.phoneasus.R;

class KeypadToggleClickListener implements View.OnClickListener {

    final TelephoneFragment fragment;

    KeypadToggleClickListener(TelephoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // keypadShown must match what is on screen. TelephoneFragment starts it as true with the
        // keypad visible, so the first tap shows the history.
        if (fragment.keypadShown) {
            fragment.callButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
            fragment.callButton.setEnabled(false);
            fragment.keypadButton.setImageResource(R.drawable.keypad_enable);

            fragment.callHistory.setVisibility(View.VISIBLE);
            fragment.keypad.setVisibility(View.INVISIBLE);

            fragment.keypadShown = false;
        } else {
            fragment.callButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
            fragment.callButton.setEnabled(true);
            fragment.keypadButton.setImageResource(R.drawable.keypad_hidden);

            fragment.callHistory.setVisibility(View.INVISIBLE);
            fragment.keypad.setVisibility(View.VISIBLE);

            fragment.keypadShown = true;
        }
    }
}
