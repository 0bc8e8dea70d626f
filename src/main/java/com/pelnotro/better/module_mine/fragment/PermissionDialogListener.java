package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;

import permissions.dispatcher.PermissionRequest;

/**
 * Anonymous button click listener dispatching primary (proceed-with-
 * permission-request) and secondary (cancel) actions, dismissing
 * the rationale dialog after delegating to the captured
 * permission request.
 */
class PermissionDialogListener implements DialogButtonClickListener {

    private final PersonageFragment fragment;
    private final PermissionRequest request;

    PermissionDialogListener(PersonageFragment fragment, PermissionRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onPrimaryClick(View v) {
        // With CameraPermissionRequest, this asks for permissions only while the fragment is still
        // alive. The dialog is dismissed either way.
        request.proceed();
        fragment.rationaleDialog.dismiss();
    }

    @Override
    public void onSecondaryClick(View v) {
        // With CameraPermissionRequest, cancel loads data if visible instead of asking for
        // permissions.
        request.cancel();
        fragment.rationaleDialog.dismiss();
    }
}
