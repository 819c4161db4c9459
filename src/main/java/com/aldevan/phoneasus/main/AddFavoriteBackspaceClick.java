package com.aldevan.phoneasus.main;

import android.view.View;

/**
 * Handle AddFavorite backspace button clicks
 * This class allow users to delete a character of seach string
 *
 */
class AddFavoriteBackspaceClick implements View.OnClickListener {
    final AddFavorite favorite;
    public AddFavoriteBackspaceClick(AddFavorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public void onClick(View arg0) {
        // At cursor position 0 there is nothing to delete. For example, with "abc" and the cursor
        // at 2, the result is "ac" with the cursor at 1.
        int pos = favorite.searchField.getSelectionStart();
        if (pos != 0) {
            favorite.searchText = favorite.removeCharAt(
                    favorite.searchText, pos - 1);
            // setText also fires the search watcher, which refreshes the filtered list.
            favorite.searchField.setText(favorite.searchText);
            favorite.searchField.setSelection(pos - 1);
        }
    }
}
