/*
 * Edit button handler for favorites: it opens the favorite editor, returning to the host activity
 * under request code 110.
 */
package com.aldevan.phoneasus.fragment;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.EditFavorite;

class EditFavoriteClickListener implements View.OnClickListener {

    final FavoriteFragment fragment;

    EditFavoriteClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Runs only when favorites is not null, the same case in which FavoriteFragment shows the
        // grid rather than the empty text.
        if (fragment.favorites != null) {
            Intent i = new Intent(fragment.getActivity(), EditFavorite.class);
            fragment.getActivity().startActivityForResult(i, 110);
        }
    }

}
