/*
 * Opens the group detail screen for a group row. It sends the member list under "View_Group" and
 * the name under "View_Group_name", then starts the screen for a result with request code 3563.
 * The raw list goes through Intent's Serializable overload, so its elements must be serializable.
 */
package com.aldevan.phoneasus.adapter;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.ViewDetailGroup;
import com.aldevan.phoneasus.model.ContactGroup;

import java.util.ArrayList;

class GroupClickListener implements View.OnClickListener {
    final GroupAdapter adapter;
    final ArrayList members;
    final ContactGroup group;

    GroupClickListener(GroupAdapter adapter, ArrayList members, ContactGroup group) {
        this.adapter = adapter;
        this.members = members;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.activity, ViewDetailGroup.class);
        i.putExtra("View_Group", members);
        i.putExtra("View_Group_name", group.getName());

        adapter.activity.startActivityForResult(i, 3563);
    }
}
