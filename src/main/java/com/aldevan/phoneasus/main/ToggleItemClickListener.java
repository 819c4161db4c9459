package com.aldevan.phoneasus.main;

import android.view.View;
import android.widget.AdapterView;

/**
 * Flips the selected flag of the clicked row in the filtered list.
 */
class ToggleItemClickListener implements AdapterView.OnItemClickListener {
    final AddMemGroupSearchTextWatcher watcher;

    ToggleItemClickListener(AddMemGroupSearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes filteredMembers, so it only matches the rows while the adapter shows
        // that list.
        if (!this.watcher.group.filteredMembers.get(i).isChecked()) {
            this.watcher.group.filteredMembers.get(i).setChecked(true);
        } else {
            this.watcher.group.filteredMembers.get(i).setChecked(false);
        }
        // Redraws the rows so the new selection state becomes visible.
        this.watcher.group.memberAdapter.notifyDataSetChanged();
    }
}
