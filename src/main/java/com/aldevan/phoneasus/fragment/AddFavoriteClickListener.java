/*
 * Add button handler for the favorites tab: it starts the add-favorite screen from the host
 * activity, so the result arrives in that activity's onActivityResult with request code 10.
 */
package com.aldevan.phoneasus.fragment;

import android.content.Intent;
import android.view.View;

import com.aldevan.phoneasus.main.AddFavorite;

class AddFavoriteClickListener implements View.OnClickListener {

    final FavoriteFragment fragment;

    AddFavoriteClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), AddFavorite.class);
        fragment.getActivity().startActivityForResult(i, 10);
    }

}
