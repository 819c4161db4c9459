package com.aldevan.phoneasus.main;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handle AddFavorite add item button clicks
 * This class toggles the selection of a contact in the full list
 *
 */
class AddFavoriteItemClick implements AdapterView.OnItemClickListener {
    final AddFavorite favorite;
    public AddFavoriteItemClick(AddFavorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        // position indexes selectedContacts, so this listener is valid only while the unfiltered
        // list is shown.
        if (!favorite.selectedContacts.get(position)
                .isChecked()) {
            favorite.selectedContacts.get(position)
                    .setChecked(true);
        } else {
            favorite.selectedContacts.get(position)
                    .setChecked(false);
        }
        favorite.contactAdapter.notifyDataSetChanged();
    }
}
