package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle add contact to favorite cancel button clicks
 * This class closes the screen without saving the selection
 *
 */
class AddFavoriteCancelClick implements View.OnClickListener {
    final AddFavorite favorite;
    public AddFavoriteCancelClick(AddFavorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public void onClick(View v) {
        // Returns RESULT_OK even though nothing is saved, so the caller cannot tell a cancel from
        // done.
        favorite.setResult(Activity.RESULT_OK, favorite.getIntent());
        favorite.finish();
    }
}
