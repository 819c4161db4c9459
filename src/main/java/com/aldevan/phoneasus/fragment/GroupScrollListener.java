/*
 * Hides the groups tab's add button while the list is dragged or settling after a fling, and shows
 * it again in any other state, which for RecyclerView is idle.
 */
package com.aldevan.phoneasus.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class GroupScrollListener extends RecyclerView.OnScrollListener {

    final GroupFragment fragment;

    GroupScrollListener(GroupFragment fragment) {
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
