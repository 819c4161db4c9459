package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle ViewDetailGroup save button clicks
 * This class save all changes made by the user
 *
 */
class ViewDetailGroupSaveClick implements View.OnClickListener {
    final ViewDetailGroup group;

    public ViewDetailGroupSaveClick(ViewDetailGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Returns pendingName under mNewName; the key differs from the Newname extra used by
        // EditDetailGroup.
        group.getIntent().putExtra("mNewName", group.pendingName);
        group.setResult(Activity.RESULT_OK, group.getIntent());
        group.finish();
    }
}
