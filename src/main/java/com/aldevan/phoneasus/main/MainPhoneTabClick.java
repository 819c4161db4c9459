/*
 * Switches the main pager to page 0 and shows the highlighted telephone icon, while the other
 * three tabs get their plain icons.
 */
package com.aldevan.phoneasus.main;

import android.view.View;

import com.dialers.phoneasus.R;

class MainPhoneTabClick implements View.OnClickListener {
    final MainActivity activity;
    public MainPhoneTabClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Page 0 is the first pager page, and this is the only tab listener that highlights the
        // telephone icon.
        activity.viewPager.setCurrentItem(0);
        activity.telephoneButton
                .setImageResource(R.drawable.telephone_show);
        activity.favoritesButton
                .setImageResource(R.drawable.favorite);
        activity.contactsButton.setImageResource(R.drawable.contact);
        activity.groupsButton.setImageResource(R.drawable.group);
    }
}
