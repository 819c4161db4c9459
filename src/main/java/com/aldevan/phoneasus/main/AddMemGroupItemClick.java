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
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        // position indexes selectedMembers directly, so the adapter must show that same list in
        // the same order.
        if (!group.selectedMembers.get(position).isChecked()) {
            group.selectedMembers.get(position).setChecked(true);
        } else {
            group.selectedMembers.get(position).setChecked(false);
        }
        group.memberAdapter.notifyDataSetChanged();
    }
}
