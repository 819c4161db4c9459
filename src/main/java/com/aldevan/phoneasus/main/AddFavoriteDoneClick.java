/*
 * Saves every contact checked on the AddFavorite screen as a favorite, then closes the screen with
 * RESULT_OK.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.PreferenceStore;

/**
 * Handle AddFavorite done button clicks
 * This class save all changes made by the user
 *
 */
class AddFavoriteDoneClick implements View.OnClickListener {
    final AddFavorite favorite;
    public AddFavoriteDoneClick(AddFavorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public void onClick(View v) {
        // The full selectedContacts list is scanned, so contacts hidden by an active search filter
        // are still saved if they are checked.
        for (final Contact _contact : favorite.selectedContacts) {
            if (_contact.isChecked()) {
                PreferenceStore.addFavorite(favorite, _contact);
            }
        }
        favorite.setResult(Activity.RESULT_OK, favorite.getIntent());
        favorite.finish();
    }
}
