package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle EditDetailGroup save button clicks
 * This class save all changes made by the user
 *
 */
class EditDetailGroupSaveClick implements View.OnClickListener {
    final EditDetailGroup group;

    public EditDetailGroupSaveClick(EditDetailGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // The group is saved before the result is set; the caller reads the new name from the
        // Newname extra.
        group.saveGroup();
        group.getIntent().putExtra("Newname", group.nameField.getText().toString());
        group.setResult(Activity.RESULT_OK, group.getIntent());
        group.finish();
    }
}
