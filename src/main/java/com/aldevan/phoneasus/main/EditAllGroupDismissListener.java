/*
 * Another way to leave the edit-all-groups screen: like the cancel control, it returns
 * RESULT_CANCELED with the launch intent and closes without saving.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

class EditAllGroupDismissListener implements View.OnClickListener {

    final EditAllGroup group;

    EditAllGroupDismissListener(EditAllGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        group.setResult(Activity.RESULT_CANCELED, group.getIntent());
        group.finish();
    }

}
