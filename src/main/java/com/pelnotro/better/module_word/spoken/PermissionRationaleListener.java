/*
 * Handles the buttons of the permission rationale dialog: the primary button lets the pending
 * PermissionRequest proceed and the secondary cancels it. Either way, the activity's
 * rationaleDialog is dismissed.
 */
package com.pelnotro.better.module_word.spoken;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;

import permissions.dispatcher.PermissionRequest;

class PermissionRationaleListener implements DialogButtonClickListener {

    final EnglishSpokenAssessmentActivity activity;
    final PermissionRequest request;

    PermissionRationaleListener(EnglishSpokenAssessmentActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onPrimaryClick(View view) {
        request.proceed();
        this.activity.rationaleDialog.dismiss();
    }

    @Override
    public void onSecondaryClick(View view) {
        // With the request built by SpokenPermissionHelper, cancel leads to showPermissionDenied
        // on the activity.
        request.cancel();
        this.activity.rationaleDialog.dismiss();
    }
}
