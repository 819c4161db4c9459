/*
 * Closes the add-member screen without a result: a click sets RESULT_CANCELED with the screen's
 * own intent and then finishes the screen.
 */
package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final AddMemberGroupItem item;

    CancelClickListener(AddMemberGroupItem addMemberGroupItem) {
        this.item = addMemberGroupItem;
    }

    @Override
    public void onClick(View v) {
        this.item.setResult(Activity.RESULT_CANCELED, this.item.getIntent());
        this.item.finish();
    }
}
