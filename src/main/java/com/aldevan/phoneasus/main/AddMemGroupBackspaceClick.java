/*
 * Deletes the character just before the cursor in the search field and keeps the stored search
 * text in step with the field.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

class AddMemGroupBackspaceClick implements View.OnClickListener {
    final AddMemGroup group;

    AddMemGroupBackspaceClick(AddMemGroup addMemGroup) {
        this.group = addMemGroup;
    }

    @Override
    public void onClick(View v) {
        int selectStart = this.group.searchField.getSelectionStart();
        // At position 0 nothing comes before the cursor, so nothing happens; for example, a cursor
        // at 3 removes index 2 and moves back to 2.
        if (selectStart != 0) {
            this.group.searchText = this.group.removeCharAt(this.group.searchText, selectStart - 1);
            this.group.searchField.setText(this.group.searchText);
            this.group.searchField.setSelection(selectStart - 1);
        }
    }

}
