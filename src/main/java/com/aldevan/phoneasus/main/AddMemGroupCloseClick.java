package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle AddMemGroup close button clicks
 * This class cancel all changes made by user
 *
 */
class AddMemGroupCloseClick implements View.OnClickListener {
    final AddMemGroup group;
    public AddMemGroupCloseClick(AddMemGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Same effect as the cancel button: RESULT_CANCELED and no selection.
        group.setResult(Activity.RESULT_CANCELED, group.getIntent());
        group.finish();
    }
}
