/*
 * Hides the contact tab's add button while the search box has focus and shows it again when focus
 * leaves.
 */
package com.aldevan.phoneasus.fragment;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {

    final ContactFragment fragment;

    SearchFocusListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.addButton.setVisibility(View.INVISIBLE);
        } else {
            fragment.addButton.setVisibility(View.VISIBLE);
        }
    }
}
