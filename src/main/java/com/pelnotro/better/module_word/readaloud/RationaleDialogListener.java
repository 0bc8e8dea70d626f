package com.pelnotro.better.module_word.readaloud;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;

import permissions.dispatcher.PermissionRequest;

/**
 * {@link DialogButtonClickListener} for the permission-rationale dialog.
 *
 * <ul>
 *   <li>{@link #onPrimaryClick(View)} — proceeds with the provided {@link PermissionRequest}
 *       and dismisses the rationale dialog.</li>
 *   <li>{@link #onSecondaryClick(View)} — cancels the permission request and dismisses the dialog.</li>
 * </ul>
 */
class RationaleDialogListener implements DialogButtonClickListener {

    final ReadaloudAssessmentActivity activity;

    final PermissionRequest permissionRequest;

    RationaleDialogListener(ReadaloudAssessmentActivity activity,PermissionRequest permissionRequest){
        this.activity = activity;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onPrimaryClick(View view) {
        // proceed runs before dismiss. permissionRationaleDialog must already be assigned when
        // either button is clicked.
        permissionRequest.proceed();
        activity.permissionRationaleDialog.dismiss();
    }

    @Override
    public void onSecondaryClick(View view) {
        // Both buttons dismiss the same dialog field.
        permissionRequest.cancel();
        activity.permissionRationaleDialog.dismiss();
    }
}
