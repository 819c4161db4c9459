package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle add contact to favorite close button clicks
 * This class closes the screen without saving the selection
 *
 */
class AddFavoriteCloseClick implements View.OnClickListener {
    final AddFavorite favorite;
    public AddFavoriteCloseClick(AddFavorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public void onClick(View v) {
        // Returns RESULT_OK without saving, the same result as the cancel button.
        favorite.setResult(Activity.RESULT_OK, favorite.getIntent());
        favorite.finish();
    }
}
