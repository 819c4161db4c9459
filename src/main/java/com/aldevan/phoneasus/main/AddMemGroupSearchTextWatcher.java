package com.aldevan.phoneasus.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;

/**
 * Filters the selected members by name or number on every edit of the search field and swaps the
 * adapter between the full and filtered lists.
 */
class AddMemGroupSearchTextWatcher implements TextWatcher {
    final AddMemGroup group;

    AddMemGroupSearchTextWatcher(AddMemGroup addMemGroup) {
        this.group = addMemGroup;
    }

    /**
     * Only the final text matters, so the earlier callbacks do nothing.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Copied from the field, which holds the same text as s at this point.
        this.group.searchText = this.group.searchField.getText().toString();
        // Cleared first so each edit rebuilds the filtered list from scratch instead of appending
        // to the previous result.
        this.group.filteredMembers.clear();
        if (s.toString().length() > 0) {
            // Any text removes the star hint and shows the delete button.
            this.group.searchField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.group.deleteButton.setVisibility(View.VISIBLE);
        } else {
            // Empty field shows the star hint icon and hides the delete button
            this.group.searchField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0);
            this.group.deleteButton.setVisibility(View.INVISIBLE);
        }
        // An empty query shows every selected member, so clicks index the full list again.
        if (this.group.searchText.equals("")) {
            // The adapter gets selectedMembers itself, so row positions match that list.
            this.group.memberAdapter.setItems(this.group.selectedMembers);
            this.group.memberList.setOnItemClickListener(new AddMemGroupItemClick(this.group));
            return;
        }
        // Keeps the order of selectedMembers. Every member needs a non-null name and number, since
        // both are lowercased.
        for (Contact contact : this.group.selectedMembers) {
            // Matching ignores case and looks for the text anywhere in the name or the number.
            if (contact.getName().toLowerCase().contains(this.group.searchText.toLowerCase()) || contact.getNumber().toLowerCase().contains(this.group.searchText.toLowerCase())) {
                this.group.filteredMembers.add(contact);
            }
        }
        // Even an empty result is shown, giving an empty list rather than the full one.
        this.group.memberAdapter.setItems(this.group.filteredMembers);
        // Clicks now index into filteredMembers, so the listener must match the list shown.
        this.group.memberList.setOnItemClickListener(new ToggleItemClickListener(this));
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
