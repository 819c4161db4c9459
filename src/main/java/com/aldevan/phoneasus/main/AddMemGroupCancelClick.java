package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle AddMemGroup cancel button clicks
 * This class cancel all changes made by user
 *
 */
class AddMemGroupCancelClick implements View.OnClickListener {
    final AddMemGroup group;
    public AddMemGroupCancelClick(AddMemGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Returns RESULT_CANCELED and no selection is passed back.
        group.setResult(Activity.RESULT_CANCELED, group.getIntent());
        group.finish();
    }
}
