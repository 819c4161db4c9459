package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle AddGroup close button clicks
 * This class cancel all changes the user made
 *
 */
class AddGroupCloseClick implements View.OnClickListener {
    final AddGroup group;

    public AddGroupCloseClick(AddGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Same effect as the cancel button: RESULT_CANCELED and nothing is stored.
        group.setResult(Activity.RESULT_CANCELED, group.getIntent());
        group.finish();
    }
}
