/*
 * Switches the main pager to page 1 and shows the highlighted favorites icon, while the other
 * three tabs get their plain icons.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

import com.dialers.phoneasus.R;

class MainFavoriteTabClick implements View.OnClickListener {
    final MainActivity activity;
    public MainFavoriteTabClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page index must match the favorites page of the pager's adapter.
        activity.viewPager.setCurrentItem(1);
        activity.telephoneButton.setImageResource(R.drawable.telephone);
        activity.favoritesButton
                .setImageResource(R.drawable.favorite_show);
        activity.contactsButton.setImageResource(R.drawable.contact);
        activity.groupsButton.setImageResource(R.drawable.group);
    }
}
