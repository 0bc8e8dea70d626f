/*
 * Handles the two buttons of the activity's rationale dialog: the primary button lets the pending
 * permission request proceed and the secondary cancels it. Both then dismiss that dialog.
 */
package com.pelnotro.better.module_word.view;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;

import permissions.dispatcher.PermissionRequest;

class PermissionDialogListener implements DialogButtonClickListener {
    final WordDetailActivity activity;
    final PermissionRequest request;

    PermissionDialogListener(WordDetailActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onPrimaryClick(View view) {
        request.proceed();
        activity.rationaleDialog.dismiss();
    }

    @Override
    public void onSecondaryClick(View view) {
        request.cancel();
        activity.rationaleDialog.dismiss();
    }
}
