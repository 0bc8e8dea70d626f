/*
 * Handles the cancel button of the continue dialog. It dismisses the dialog first and then
 * finishes the hosting EnglishFollowAssessmentActivity.
 */
package com.pelnotro.better.module_follow.view;

import android.app.Dialog;

import com.pelnotro.better.module_follow.dialog.AssessmentContinueDialog;

class EnglishContinueDialogListener implements AssessmentContinueDialog.AssessmentContinueListener {
    final EnglishFollowAssessmentActivity activity;

    EnglishContinueDialogListener(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClicked(Dialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
