package com.aldevan.phoneasus.main;

import android.view.View;

/**
 * Handle AddFavorite clear button long clicks
 * This class allow users to delete the entire search string
 *
 */
class AddFavoriteClearLongClick implements View.OnLongClickListener {
    final AddFavorite favorite;
    public AddFavoriteClearLongClick(AddFavorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public boolean onLongClick(View view) {
        // Clearing the text makes the watcher restore the full list; returning true consumes the
        // long click.
        favorite.searchText = "";
        favorite.searchField.setText(favorite.searchText);
        return true;
    }
}
