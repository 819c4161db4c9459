/*
 * Edit button handler for groups: it opens the group editor, returning to the host activity under
 * request code 7843. GroupFragment disables this button when groups load as null.
 */
package com.aldevan.phoneasus.fragment;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.EditAllGroup;

class EditGroupClickListener implements View.OnClickListener {

    final GroupFragment fragment;

    EditGroupClickListener(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), EditAllGroup.class);
        fragment.getActivity().startActivityForResult(i, 7843);
    }

}
