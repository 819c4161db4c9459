/*
 * Deletes the character just before the cursor in the member search field and keeps the cursor
 * where that character was.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

class BackspaceClickListener implements View.OnClickListener {

    final AddMemberGroupItem item;

    BackspaceClickListener(AddMemberGroupItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        int cursorPos = item.searchField.getSelectionStart();

        // At position 0 there is nothing before the cursor, so the tap does nothing.
        if (cursorPos != 0) {

            item.searchText = item.removeCharAt(item.searchText, cursorPos - 1);

            item.searchField.setText(item.searchText);

            // Puts the cursor one place left of its old spot: for "abc" with the cursor at 2, "b"
            // is removed and the cursor ends at 1.
            item.searchField.setSelection(cursorPos - 1);
        }

    }

}
