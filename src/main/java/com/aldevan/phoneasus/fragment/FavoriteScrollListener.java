/*
 * Hides the favorites tab's add button while the grid is dragged or settling after a fling, and
 * shows it in any other state, which for RecyclerView is idle.
 */
package com.aldevan.phoneasus.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FavoriteScrollListener extends RecyclerView.OnScrollListener {

    final FavoriteFragment fragment;

    FavoriteScrollListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            fragment.addButton.setVisibility(View.INVISIBLE);
        } else {
            fragment.addButton.setVisibility(View.VISIBLE);
        }
    }

}
