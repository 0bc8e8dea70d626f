/*
 * Handles the buttons of the activity's deniedDialog: the primary button asks PermissionPageUtils
 * to open settings for the activity, and the secondary only closes the dialog. Both dismiss
 * deniedDialog as their last step.
 */
package com.pelnotro.better.module_word.spoken;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;
import com.cybevia.android.lib_common.utils.PermissionPageUtils;

class PermissionSettingsListener implements DialogButtonClickListener {

    final EnglishSpokenAssessmentActivity activity;

    PermissionSettingsListener(EnglishSpokenAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick(View view) {
        new PermissionPageUtils(this.activity).openSettings();
        this.activity.deniedDialog.dismiss();
    }

    @Override
    public void onSecondaryClick(View view) {
        this.activity.deniedDialog.dismiss();
    }
}
