package com.aldevan.phoneasus.main;

import android.content.Intent;
import android.view.View;

/**
 * Handle ViewDetailGroup edit button clicks
 * This class allow user to change group and its members
 *
 */
class ViewDetailGroupEditClick implements View.OnClickListener {
    final ViewDetailGroup group;

    public ViewDetailGroupEditClick(ViewDetailGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // The caller must handle request code 486; members and name are passed under Edit_Group
        // and Edit_name.
        final Intent editIntent = new Intent(group, EditDetailGroup.class);
        editIntent.putExtra("Edit_Group", group.members);
        editIntent.putExtra("Edit_name", group.groupName);
        group.startActivityForResult(editIntent, 486);
    }
}
