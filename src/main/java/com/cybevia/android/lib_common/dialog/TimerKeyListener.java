/*
 * Key listener that consumes every key event, so back and other keys cannot close the countdown
 * dialog.
 */
package com.cybevia.android.lib_common.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class TimerKeyListener implements DialogInterface.OnKeyListener{

    final TimerDialogFragment fragment;

    TimerKeyListener(TimerDialogFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onKey (DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Returning true marks the event as handled, which stops the dialog's default key
        // handling.
        return true;
    }
}
