package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle EditFavorite save button clicks
 * This class save all changes made by the user
 *
 */

class EditFavoriteSaveClick implements View.OnClickListener {
    final EditFavorite favorite;

    public EditFavoriteSaveClick(EditFavorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public void onClick(View v) {
        // Favorites are persisted before RESULT_OK, so the caller can reload them at once.
        favorite.saveFavorites();
        favorite.setResult(Activity.RESULT_OK, favorite.getIntent());
        favorite.finish();
    }
}
