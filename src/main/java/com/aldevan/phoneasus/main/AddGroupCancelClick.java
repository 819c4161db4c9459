package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle AddGroup cancel button clicks
 * This class cancel all changes the user made
 *
 */
class AddGroupCancelClick implements View.OnClickListener {
    final AddGroup group;
    public AddGroupCancelClick(AddGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Returns RESULT_CANCELED and nothing is stored.
        group.setResult(Activity.RESULT_CANCELED, group.getIntent());
        group.finish();
    }
}
