package com.aldevan.phoneasus.main;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handle AddFavorite search item button clicks
 * This class toggles the selection of a contact in the search results
 *
 */
class AddFavoriteSearchItemClick implements AdapterView.OnItemClickListener {
    final AddFavoriteSearchTextWatcher textWatcher;
    public AddFavoriteSearchItemClick(AddFavoriteSearchTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // position indexes filteredContacts. Toggling the shared Contact also checks it in
        // selectedContacts.
        if (!textWatcher.favorite.filteredContacts.get(
                position).isChecked()) {
            textWatcher.favorite.filteredContacts.get(position).setChecked(
                    true);
        } else {
            textWatcher.favorite.filteredContacts.get(position).setChecked(
                    false);
        }
        textWatcher.favorite.contactAdapter.notifyDataSetChanged();
    }
}
