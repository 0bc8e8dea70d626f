/*
 * Handles the never-ask-again dialog. The primary button calls
 * PermissionPageUtils.openPermissionPage so the user can grant access there. Either button
 * dismisses activity.neverAskAgainDialog.
 */
package com.pelnotro.better.module_follow.view;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;
import com.cybevia.android.lib_common.utils.PermissionPageUtils;

class EnglishSettingsDialogListener implements DialogButtonClickListener {
    final EnglishFollowAssessmentActivity activity;

    EnglishSettingsDialogListener(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick(View v) {
        new PermissionPageUtils(activity.context).openPermissionPage();
        activity.neverAskAgainDialog.dismissDialog();
    }

    @Override
    public void onSecondaryClick(View v) {
        activity.neverAskAgainDialog.dismissDialog();
    }
}
