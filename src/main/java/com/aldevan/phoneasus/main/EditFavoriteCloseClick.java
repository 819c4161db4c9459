package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle EditFavorite close button clicks
 * This class cancel all changes made by the user
 *
 */
class EditFavoriteCloseClick implements View.OnClickListener {

    final EditFavorite favorite;

    public EditFavoriteCloseClick(EditFavorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public void onClick(View v) {
        // Same effect as the cancel button: RESULT_CANCELED and nothing is saved.
        favorite.setResult(Activity.RESULT_CANCELED, favorite.getIntent());
        favorite.finish();
    }
}
