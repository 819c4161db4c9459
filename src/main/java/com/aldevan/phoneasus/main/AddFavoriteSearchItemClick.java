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
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 is a position in allContacts, the filtered list. Toggling the shared Contact also
        // checks it in selectedContacts.
        if (!textWatcher.favorite.allContacts.get(
                arg2).isChecked()) {
            textWatcher.favorite.allContacts.get(arg2).setChecked(
                    true);
        } else {
            textWatcher.favorite.allContacts.get(arg2).setChecked(
                    false);
        }
        textWatcher.favorite.contactAdapter.notifyDataSetChanged();
    }
}
