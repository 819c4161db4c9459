package com.aldevan.phoneasus.main;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handle AddMemGroup item clicks
 * This class choose which members in contact list will be selected
 *
 */
class AddMemGroupItemClick implements android.widget.AdapterView.OnItemClickListener {
    final AddMemGroup group;
    public AddMemGroupItemClick(AddMemGroup group) {
        this.group = group;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        // arg2 indexes selectedMembers directly, so the adapter must show that same list in the
        // same order.
        if (!group.selectedMembers.get(arg2).isChecked()) {
            group.selectedMembers.get(arg2).setChecked(true);
        } else {
            group.selectedMembers.get(arg2).setChecked(false);
        }
        group.memberAdapter.notifyDataSetChanged();
    }
}
