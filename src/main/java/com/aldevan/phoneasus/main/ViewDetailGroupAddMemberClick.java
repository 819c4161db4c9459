package com.aldevan.phoneasus.main;

import android.content.Intent;
import android.view.View;

/**
 * Handle ViewDetailGroup add button clicks
 * This class allow user to add more members to an existing group
 *
 */
class ViewDetailGroupAddMemberClick implements View.OnClickListener {
    final ViewDetailGroup group;
    public ViewDetailGroupAddMemberClick(ViewDetailGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        final Intent addIntent = new Intent(group, AddMemberGroupItem.class);
        // The caller must handle request code 934 to receive the added members.
        group.startActivityForResult(addIntent, 934);
    }
}
