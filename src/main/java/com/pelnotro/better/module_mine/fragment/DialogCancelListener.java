/*
 * Cancels the birthday picker when its cancel button is pressed; cancel, rather than dismiss, also
 * triggers any cancel listener registered on the dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final BirthdayDialogClickHandler host;

    DialogCancelListener(BirthdayDialogClickHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
