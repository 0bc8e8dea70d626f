package com.pelnotro.better.module_word.readaloud;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;
import com.cybevia.android.lib_common.utils.PermissionPageUtils;

/**
 * {@link DialogButtonClickListener} for the dialog shown after the permissions were denied
 * for good: the primary button opens the permission settings page via
 * {@link PermissionPageUtils}; both buttons dismiss the dialog.
 */
class SettingsDialogListener implements DialogButtonClickListener{

    final ReadaloudAssessmentActivity activity;

    SettingsDialogListener(ReadaloudAssessmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick(View view) {
        // Opens the settings page with the activity's context before dismissing.
        // neverAskAgainDialog must be assigned by then.
        new PermissionPageUtils(activity).openPermissionPage();
        activity.neverAskAgainDialog.dismiss();
    }

    @Override
    public void onSecondaryClick(View view) {
        // Declining only dismisses the dialog; nothing is requested again.
        activity.neverAskAgainDialog.dismiss();
    }
}
