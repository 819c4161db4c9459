/*
 * A long press empties both the stored search text and the member search field at once.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

class ClearLongClickListener implements View.OnLongClickListener {

    final AddMemberGroupItem item;

    ClearLongClickListener(AddMemberGroupItem item) {
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {

        item.searchText = "";

        item.searchField.setText(item.searchText);

        // Returning true marks the long press as consumed, so no normal click follows it.
        return true;

    }

}
