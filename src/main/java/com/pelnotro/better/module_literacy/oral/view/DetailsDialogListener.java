/*
 * Handles the two outcomes of the details activity's exit dialog. Confirming discards the
 * collected answers and closes the activity; dismissing restores the saved elapsed time and
 * restarts both timers so answering continues.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.pelnotro.better.module_literacy.oral.dialog.OralCalculationDialog;

/**
 * 退出对话框回调
 */
class DetailsDialogListener implements OralCalculationDialog.ConfirmListener {

    final OralCalculationDetailsActivity activity;

    DetailsDialogListener(OralCalculationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.backDialog.dismiss();
        if (activity.questionDetailsList != null) {
            activity.questionDetailsList.clear();
        }
        activity.finish();
    }

    @Override
    public void onDismiss() {
        activity.backDialog.dismiss();
        SharedPreferencesHelper sp = new SharedPreferencesHelper(activity, "oralCalculation");
        // -1 marks a missing saved value, which restarts elapsed time from zero.
        int currentTime = sp.getInt("totalCurrentTime", -1);
        if (currentTime == -1) {
            activity.totalTime = 0;
        } else {
            activity.totalTime = currentTime;
        }
        // An existing countdown is resumed where it stopped; a fresh one is started only when none
        // exists.
        if (activity.countdownTimer != null) {
            activity.countdownTimer.resume();
        } else {
            activity.startCountdown();
        }
        activity.paused = false;
        //开始计算用时
        activity.startIntervalTimer();
    }
}
