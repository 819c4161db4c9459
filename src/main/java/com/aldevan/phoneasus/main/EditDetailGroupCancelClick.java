package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle EditDetailGroup cancel button clicks
 * This class cancel all changes made by the user
 *
 */
class EditDetailGroupCancelClick implements View.OnClickListener {
    final EditDetailGroup group;
    public EditDetailGroupCancelClick(EditDetailGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Returns the launching intent unchanged with RESULT_CANCELED, so the caller sees no
        // edits.
        group.setResult(Activity.RESULT_CANCELED, group.getIntent());
        group.finish();
    }
}
