/*
 * A long press on the search delete button empties the keyword and the field at once. Returning
 * true consumes the press, so no click follows.
 */
package com.aldevan.phoneasus.fragment;

import android.view.View;

class ClearSearchLongClickListener implements View.OnLongClickListener {

    final ContactFragment fragment;

    ClearSearchLongClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.keyword = "";
        fragment.searchEdit.setText(fragment.keyword);
        return true;
    }

}
