/*
 * Switches the main pager to page 3 and shows the highlighted groups icon, while the other three
 * tabs get their plain icons.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

import com.dialers.phoneasus.R;

class MainGroupTabClick implements View.OnClickListener {
    final MainActivity activity;
    public MainGroupTabClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every icon is reset here, so no earlier highlight stays visible.
        activity.viewPager.setCurrentItem(3);
        activity.telephoneButton.setImageResource(R.drawable.telephone);
        activity.favoritesButton.setImageResource(R.drawable.favorite);
        activity.contactsButton.setImageResource(R.drawable.contact);
        activity.groupsButton.setImageResource(R.drawable.group_show);
    }
}
