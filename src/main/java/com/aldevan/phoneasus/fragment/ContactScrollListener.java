/*
 * Hides the contact tab's add button while its list is touch-scrolled or flung, and shows it again
 * once scrolling stops. Per-item scroll events are ignored.
 */
package com.aldevan.phoneasus.fragment;

import android.view.View;
import android.widget.AbsListView;

class ContactScrollListener implements AbsListView.OnScrollListener {

    final ContactFragment fragment;

    ContactScrollListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The only other AbsListView state is idle, so the button returns when the motion ends.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            fragment.addButton.setVisibility(View.INVISIBLE);
        } else {
            fragment.addButton.setVisibility(View.VISIBLE);
        }
    }

}
