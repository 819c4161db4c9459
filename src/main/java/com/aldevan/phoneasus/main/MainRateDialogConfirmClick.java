package com.aldevan.phoneasus.main;

import android.content.SharedPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Handle MainActivity dialog confirm button clicks
 *
 * This class opens the market through the activity
 * and saves that this dialog was confirmed
 *
 */
class MainRateDialogConfirmClick implements SweetAlertDialog.OnSweetClickListener {
    final MainActivity activity;
    final SharedPreferences.Editor editor;
    final SweetAlertDialog dialog;

    /**
     * The editor comes from the caller. This listener commits it, so any other edits pending in it
     * are saved too.
     */
    public MainRateDialogConfirmClick(MainActivity activity, SharedPreferences.Editor editor, SweetAlertDialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // Storing check = 1 marks the dialog as confirmed; commit writes synchronously before the
        // dismiss.
        activity.openMarket();
        editor.putInt("check", 1);
        editor.commit();
        dialog.dismiss();
    }
}
