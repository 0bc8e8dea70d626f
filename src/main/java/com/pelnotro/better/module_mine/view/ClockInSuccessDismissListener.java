package com.pelnotro.better.module_mine.view;

import android.app.Dialog;

import com.pelnotro.better.module_mine.dialog.ClockInSuccessDialog;

class ClockInSuccessDismissListener implements ClockInSuccessDialog.OnFlowerConfirmListener {
    final ClockInListActivity activity;
	
	/**
	 * Instantiates a new Clock in success dismiss listener.
	 *
	 * @param activity the activity
	 */
	ClockInSuccessDismissListener(ClockInListActivity activity) {
        this.activity = activity;
    }
	
	/**
	 * On confirm.
	 *
	 * @param dialog the dialog
	 */
	@Override
    public void onConfirm(Dialog dialog) {
        // Dismisses first, then reloads the list.
        dialog.dismiss();
        activity.refreshData();
    }
}
