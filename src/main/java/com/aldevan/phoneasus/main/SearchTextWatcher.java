/*
 * Filters the add-member list as the search field changes. After each edit, afterTextChanged
 * copies the text into item.searchText, rebuilds filteredContacts from selectedContacts, and
 * toggles the delete button and the field's left icon. It then swaps both the adapter's items and
 * the item click listener, so a tapped position indexes the list on screen.
 */
package com.aldevan.phoneasus.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;

class SearchTextWatcher implements TextWatcher {

    final AddMemberGroupItem item;

    SearchTextWatcher(AddMemberGroupItem item) {
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        item.searchText = item.searchField.getText().toString();

        // Cleared on every change, so matches never pile up across edits.
        item.filteredContacts.clear();

        // Non-empty text removes the left icon and shows the delete button; empty text restores
        // the icon and hides the button.
        if (s.toString().length() > 0) {

            item.searchField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            item.deleteButton.setVisibility(View.VISIBLE);

        } else {

            item.searchField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0);

            item.deleteButton.setVisibility(View.INVISIBLE);

        }

        if (item.searchText.equals("")) {

            item.contactAdapter.setItems(item.selectedContacts);
            // The full list is shown again, so clicks must index the full list.
            item.contactList.setOnItemClickListener(new AddMemberItemClickListener(item));

        } else {

            for (Contact c : item.selectedContacts) {

                // Case-insensitive substring match on name or number: the query "jo" matches both
                // "John" and "Major Jones".
                if (c.getName().toLowerCase().contains(item.searchText.toLowerCase()) || c.getNumber().toLowerCase().contains(item.searchText.toLowerCase())) {

                    item.filteredContacts.add(c);

                }

            }

            item.contactAdapter.setItems(item.filteredContacts);

            // A new listener is created on each change; it reads through this watcher, so it
            // always sees the current filteredContacts.
            item.contactList.setOnItemClickListener(new SearchItemClickListener(this));

        }

    }

}
