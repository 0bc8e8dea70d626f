/*
 * Handles the continue dialog's cancel button by dismissing the dialog and then finishing
 * FollowAssessmentActivity.
 */
package com.pelnotro.better.module_follow.view;

import android.app.Dialog;

import com.pelnotro.better.module_follow.dialog.AssessmentContinueDialog;

class FollowContinueDialogListener implements AssessmentContinueDialog.AssessmentContinueListener {
    final FollowAssessmentActivity activity;

    FollowContinueDialogListener(FollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClicked(Dialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
