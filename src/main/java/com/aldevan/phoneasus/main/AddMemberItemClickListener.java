/*
 * Toggles the checked flag of the tapped contact in the full selectedContacts list, using the row
 * position as the list index, then redraws the list.
 */
package com.aldevan.phoneasus.main;

import android.view.View;
import android.widget.AdapterView;

class AddMemberItemClickListener implements AdapterView.OnItemClickListener {

    final AddMemberGroupItem item;

    AddMemberItemClickListener(AddMemberGroupItem item) {
        this.item = item;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (!item.selectedContacts.get(position).isChecked()) {
            item.selectedContacts.get(position).setChecked(true);
        } else {
            item.selectedContacts.get(position).setChecked(false);
        }

        // Without this refresh, the row would keep showing its old check state.
        item.contactAdapter.notifyDataSetChanged();

    }

}
