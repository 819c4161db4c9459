package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle EditFavorite cancl button clicks
 * This class cancel all changes made by the user
 *
 */
class EditFavoriteCancelClick implements View.OnClickListener {

    final EditFavorite favorite;
    public EditFavoriteCancelClick(EditFavorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public void onClick(View v) {
        // Returns RESULT_CANCELED with the launching intent; the favorites order is not saved.
        favorite.setResult(Activity.RESULT_CANCELED, favorite.getIntent());
        favorite.finish();
    }
}
