package com.aldevan.phoneasus.main;

import android.app.Activity;
import android.view.View;

/**
 * Handle InfoPersonal close button clicks
 * This class close this activity and return to previous activity 
 *
 */
class InfoPersonalCloseClick implements View.OnClickListener {
    final InfoPersonal personal;
    public InfoPersonalCloseClick(InfoPersonal personal) {
        this.personal = personal;
    }

    @Override
    public void onClick(View v) {
        // Returns RESULT_OK even though nothing was edited, so the caller may refresh on every
        // close.
        personal.setResult(Activity.RESULT_OK, personal.getIntent());
        personal.finish();
    }
}
