package com.aldevan.phoneasus.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.aldevan.phoneasus.model.Contact;
import com.dialers.phoneasus.R;

/**
 * Handle AddFavorite search edittext events
 * This class listen every text changed in edittext and update the listview 
 * to show proper result
 *
 */
class AddFavoriteSearchTextWatcher implements TextWatcher {
    final AddFavorite favorite;
    public AddFavoriteSearchTextWatcher(AddFavorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // filteredContacts is cleared on every change and rebuilt below, so it always holds only
        // the current matches.
        favorite.searchText = favorite.searchField.getText().toString();
        favorite.filteredContacts.clear();
        if (s.toString().length() > 0) {
            favorite.searchField
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            favorite.deleteButton.setVisibility(View.VISIBLE);
        } else {
            favorite.searchField
                    .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.search_edittext, 0, 0, 0);
            favorite.deleteButton.setVisibility(View.INVISIBLE);
        }
        // Each branch swaps the click listener so that item positions index the list the adapter
        // shows.
        if (favorite.searchText.equals("")) {
            favorite.contactAdapter.setItems(favorite.selectedContacts);
            // The full list is shown again, so clicks must index the full list
            favorite.contactList
                    .setOnItemClickListener(new AddFavoriteItemClick(favorite));
        } else {
            for (final Contact contact : favorite.selectedContacts) {
                // The match is case-insensitive on name or phone. For example, "an" matches "Ana"
                // and "Dan".
                if ((contact.getName()).toLowerCase().contains(
                        favorite.searchText.toLowerCase())
                        || (contact.getNumber()).toLowerCase().contains(
                        favorite.searchText.toLowerCase())) {
                    favorite.filteredContacts.add(contact);
                }
            }
            favorite.contactAdapter.setItems(favorite.filteredContacts);
            // Search results index filteredContacts, so clicks go through the search listener.
            favorite.contactList
                    .setOnItemClickListener(new AddFavoriteSearchItemClick(this));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }
}
