package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle EditDetailGroup close button clicks
 * This class cancel all changes made by the user
 *
 */
class EditDetailGroupCloseClick implements View.OnClickListener {
    final EditDetailGroup group;

    public EditDetailGroupCloseClick(EditDetailGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Same effect as the cancel button: RESULT_CANCELED with the unchanged launching intent.
        group.setResult(Activity.RESULT_CANCELED, group.getIntent());
        group.finish();
    }
}
