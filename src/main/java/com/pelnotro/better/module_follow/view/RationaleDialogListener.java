/*
 * Ties the rationale dialog's buttons to a pending PermissionRequest: the primary button calls
 * proceed and the secondary calls cancel. After either call, activity.rationaleDialog is
 * dismissed, so that field must hold the dialog being shown.
 */
package com.pelnotro.better.module_follow.view;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;

import permissions.dispatcher.PermissionRequest;

class RationaleDialogListener implements DialogButtonClickListener {
    final FollowAssessmentActivity activity;
    final PermissionRequest permissionRequest;

    RationaleDialogListener(FollowAssessmentActivity activity, PermissionRequest permissionRequest) {
        this.activity = activity;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onPrimaryClick(View view) {
        permissionRequest.proceed();
        activity.rationaleDialog.dismissDialog();
    }

    @Override
    public void onSecondaryClick(View view) {
        permissionRequest.cancel();
        activity.rationaleDialog.dismissDialog();
    }
}
