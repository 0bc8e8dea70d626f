/*
 * Runnable that dismisses the fragment's stored dialog; TimerDialogFragment.playAnimation posts it
 * with a 4-second delay.
 */
package com.cybevia.android.lib_common.dialog;

class TimerDismissRunnable implements Runnable {

    final TimerDialogFragment fragment;

    TimerDismissRunnable(TimerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run () {
        fragment.dialog.dismiss();
    }
}
