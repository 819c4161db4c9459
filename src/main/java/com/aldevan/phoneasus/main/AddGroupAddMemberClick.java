package com.aldevan.phoneasus.main;

import android.content.Intent;
import android.view.View;

/**
 * Handle AddGroup add member button clicks
 * This class allow users to add new members to the group
 *
 */
class AddGroupAddMemberClick implements View.OnClickListener {
    final AddGroup group;
    public AddGroupAddMemberClick(AddGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        final Intent addIntent = new Intent(group, AddMemGroup.class);
        // The caller must handle request code 132 to receive the chosen members.
        group.startActivityForResult(addIntent, 132);
    }
}
