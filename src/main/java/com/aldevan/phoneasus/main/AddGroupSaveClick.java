/*
 * Creates a new group from the AddGroup screen's name field and its members list. It refuses an
 * empty name, or a name that an existing group already uses, by showing a message and keeping the
 * screen open. A valid group is stored through PreferenceStore, and the screen closes with
 * RESULT_OK.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

import com.aldevan.phoneasus.model.ContactGroup;
import com.aldevan.phoneasus.util.DataLoader;
import com.aldevan.phoneasus.util.MessageUtil;
import com.aldevan.phoneasus.util.PreferenceStore;

import java.util.ArrayList;

/**
 * Handle AddGroup save button clicks
 * This class save all changes the user made
 *
 */
class AddGroupSaveClick implements View.OnClickListener {
    final AddGroup group;

    public AddGroupSaveClick(AddGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        final String newGroupName = group.nameField.getText().toString();
        final ArrayList<ContactGroup> existingGroups = DataLoader.getGroups(group);
        boolean exist = false;
        // A null list from getGroups is treated as having no existing groups.
        if (existingGroups != null) {
            for (final ContactGroup existingGroup : existingGroups) {
                // The comparison uses equals, so it is case-sensitive: "Work" and "work" count as
                // different groups.
                if (existingGroup.getName().equals(newGroupName)) {
                    exist = true;
                    break;
                }
            }
        }
        if (newGroupName.equals("")) {
            MessageUtil.showMessage(group,
                    "Please enter a group name");
            return;
        }
        if (exist) {
            MessageUtil.showMessage(group,
                    "Group is areadly exists");
            return;
        } else {
            final ContactGroup newGroup = new ContactGroup(
                    newGroupName, group.members.size(), group.members);
            PreferenceStore.addGroup(group, newGroup);
            group.setResult(Activity.RESULT_OK, group.getIntent());
            group.finish();
        }
    }
}
