/*
 * Switches the main pager to page 2 and shows the highlighted contacts icon, while the other three
 * tabs get their plain icons.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

import com.dialers.phoneasus.R;

class MainContactTabClick implements View.OnClickListener {
    final MainActivity activity;
    public MainContactTabClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All four icons are set on each click, so whichever tab was highlighted before is reset.
        activity.viewPager.setCurrentItem(2);
        activity.telephoneButton.setImageResource(R.drawable.telephone);
        activity.favoritesButton.setImageResource(R.drawable.favorite);
        activity.contactsButton
                .setImageResource(R.drawable.contact_show);
        activity.groupsButton.setImageResource(R.drawable.group);
    }
}
