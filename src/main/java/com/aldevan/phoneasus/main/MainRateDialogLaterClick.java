package com.aldevan.phoneasus.main;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Handle the rating dialog's Later button, which finishes the main screen
 */
class MainRateDialogLaterClick implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Nothing is stored here, unlike Confirm, so the check flag stays as it was.
     */
    final MainActivity activity;
    final SweetAlertDialog dialog;

    public MainRateDialogLaterClick(MainActivity activity, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * sDialog is ignored; the dialog given at construction is the one dismissed.
     */
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // The activity finishes before the dialog is dismissed; both are needed so the dialog does
        // not outlive the screen.
        activity.finish();
        dialog.dismiss();
    }
}
