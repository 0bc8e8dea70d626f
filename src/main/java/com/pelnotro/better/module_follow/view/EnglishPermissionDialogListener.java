/*
 * Connects the rationale dialog's buttons to the pending permission request. Primary continues the
 * system request and secondary cancels it so the activity handles the denial. Both then dismiss
 * activity.rationaleDialog.
 */
package com.pelnotro.better.module_follow.view;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;

import permissions.dispatcher.PermissionRequest;

class EnglishPermissionDialogListener implements DialogButtonClickListener {
    final EnglishFollowAssessmentActivity activity;
    final PermissionRequest permissionRequest;

    EnglishPermissionDialogListener(EnglishFollowAssessmentActivity activity, PermissionRequest permissionRequest) {
        this.activity = activity;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onPrimaryClick(View v) {
        permissionRequest.proceed();
        activity.rationaleDialog.dismissDialog();
    }

    @Override
    public void onSecondaryClick(View v) {
        permissionRequest.cancel();
        activity.rationaleDialog.dismissDialog();
    }
}
