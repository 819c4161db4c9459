/*
 * A long press empties the stored search text and the field, and returning true marks the long
 * press as handled.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

class AddMemGroupClearLongClick implements View.OnLongClickListener {
    final AddMemGroup group;

    AddMemGroupClearLongClick(AddMemGroup addMemGroup) {
        this.group = addMemGroup;
    }

    public boolean onLongClick(View view) {
        this.group.searchText = "";
        this.group.searchField.setText(this.group.searchText);
        return true;
    }
}
