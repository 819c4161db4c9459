/*
 * Confirms the edit-all-groups screen: groups are saved first, then RESULT_OK goes back with the
 * launch intent and the screen closes.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

class EditAllGroupDoneListener implements View.OnClickListener {

    final EditAllGroup group;

    EditAllGroupDoneListener(EditAllGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {

        group.saveGroups();

        group.setResult(Activity.RESULT_OK, group.getIntent());

        group.finish();

    }

}
