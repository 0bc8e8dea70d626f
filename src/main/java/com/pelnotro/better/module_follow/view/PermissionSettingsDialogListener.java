/*
 * Handles the never-ask-again dialog of FollowAssessmentActivity. The primary button opens the
 * permission page through PermissionPageUtils, and both buttons then dismiss
 * activity.neverAskAgainDialog, which must be set before any click arrives.
 */
package com.pelnotro.better.module_follow.view;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;
import com.cybevia.android.lib_common.utils.PermissionPageUtils;

class PermissionSettingsDialogListener implements DialogButtonClickListener {
    final FollowAssessmentActivity activity;

    PermissionSettingsDialogListener(FollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick(View view) {
        new PermissionPageUtils(activity.context).openPermissionPage();
        activity.neverAskAgainDialog.dismissDialog();
    }

    @Override
    public void onSecondaryClick(View view) {
        activity.neverAskAgainDialog.dismissDialog();
    }
}
