/*
 * Delete button handler for the contact search: it works like backspace, removing the character
 * before the cursor and leaving the cursor where that character was.
 */
package com.aldevan.phoneasus.fragment;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

    final ContactFragment fragment;

    ClearSearchClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final int pos = fragment.searchEdit.getSelectionStart();
        // At position 0 there is nothing to delete. For example, keyword "abc" with the cursor at
        // 2 becomes "ac" with the cursor at 1.
        if (pos != 0) {
            fragment.keyword = fragment.removeCharAt(fragment.keyword, pos - 1);
            // setText fires SearchTextWatcher, which refilters the list.
            fragment.searchEdit.setText(fragment.keyword);
            fragment.searchEdit.setSelection(pos - 1);
        }
    }

}
