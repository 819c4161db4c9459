/*
 * Closes the edit-all-groups screen with RESULT_CANCELED and its own launch intent, without
 * calling saveGroups.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

class EditAllGroupCancelListener implements View.OnClickListener {

    final EditAllGroup group;

    EditAllGroupCancelListener(EditAllGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        group.setResult(Activity.RESULT_CANCELED, group.getIntent());
        group.finish();
    }

}
