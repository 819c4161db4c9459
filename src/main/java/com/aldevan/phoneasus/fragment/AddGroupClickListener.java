/*
 * Add button handler for the groups tab: it starts the add-group screen from the host activity, so
 * the result arrives in that activity's onActivityResult with request code 2354.
 */
package com.aldevan.phoneasus.fragment;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.AddGroup;

class AddGroupClickListener implements View.OnClickListener {

    final GroupFragment fragment;

    AddGroupClickListener(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), AddGroup.class);
        fragment.getActivity().startActivityForResult(i, 2354);
    }

}
