package com.pelnotro.learnbetter.module_main.fragment;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;

import permissions.dispatcher.PermissionRequest;

/**
 * Button handler for the fragment's permission rationale dialog. Primary proceeds with the held
 * PermissionRequest and secondary cancels it; either way rationaleDialog is dismissed afterwards.
 */
class PermissionRationaleListener implements DialogButtonClickListener {
    final RegisterNameGenderFragment fragment;
    final PermissionRequest request;

    PermissionRationaleListener(RegisterNameGenderFragment registerNameGenderFragment, PermissionRequest permissionRequest) {
        this.fragment = registerNameGenderFragment;
        this.request = permissionRequest;
    }

    public void onPrimaryClick(View view) {
        // With a WeakPermissionRequest, proceeding asks the system again and cancelling shows the
        // denied toast, unless the fragment has been collected.
        this.request.proceed();
        this.fragment.rationaleDialog.dismiss();
    }

    public void onSecondaryClick(View view) {
        this.request.cancel();
        this.fragment.rationaleDialog.dismiss();
    }
}
