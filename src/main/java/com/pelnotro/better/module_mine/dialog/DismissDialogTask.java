/*
 * Timer task that dismisses the dialog it was given when the timer runs it.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;

import java.util.TimerTask;

final class DismissDialogTask extends TimerTask {

    final Dialog dialog;

    DismissDialogTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }

}
