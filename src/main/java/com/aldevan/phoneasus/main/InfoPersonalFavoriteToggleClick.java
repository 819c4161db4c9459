/*
 * Toggles whether the contact shown on InfoPersonal is a favorite, and flips isFavorite and the
 * button icon to match. Removing it rewrites the whole stored favorites list, while adding it goes
 * through PreferenceStore.addFavorite.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.util.DataLoader;
import com.aldevan.phoneasus.util.PreferenceStore;
import com.dialers.phoneasus.R;

import java.util.ArrayList;

/**
 * Handle InfoPersonal favorites button clicks
 * This class allow user to switch contact between favor and unfavor contact 
 *
 */
class InfoPersonalFavoriteToggleClick implements View.OnClickListener {
    final InfoPersonal personal;
    public InfoPersonalFavoriteToggleClick(InfoPersonal personal) {
        this.personal = personal;
    }

    @Override
    public void onClick(View v) {
        if (personal.isFavorite) {
            final ArrayList<Contact> favorites = DataLoader.getFavorites(personal);
            // Favorites are matched by exact phone number, and only the first match is removed.
            // The break ends the loop right away, so no index is used after the removal shifts the
            // list.
            for (int i = 0; i < favorites.size(); i++) {
                if (favorites.get(i).getNumber().equals(personal.contact.getNumber())) {
                    favorites.remove(favorites.get(i));
                    break;
                }
            }
            // The list is saved even when no match was found, which writes it back unchanged.
            PreferenceStore.saveFavorites(personal, favorites);
            personal.favoriteButton.setImageResource(R.drawable.favorite_info);
            personal.isFavorite = false;
        } else {
            PreferenceStore.addFavorite(personal,
                    personal.contact);
            personal.favoriteButton.setImageResource(R.drawable.favorite_info_clicked);
            personal.isFavorite = true;
        }
    }
}
