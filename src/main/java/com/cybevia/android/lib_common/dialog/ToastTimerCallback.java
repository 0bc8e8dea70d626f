/*
 * CountdownTimer listener that, when the countdown finishes, dismisses the ToastDialog's dialog
 * and then cancels and clears its timer field.
 */
package com.cybevia.android.lib_common.dialog;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.Logger;

class ToastTimerCallback implements CountdownTimer.TimerListener {

    final ToastDialog dialog;

    ToastTimerCallback(ToastDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        dialog.dialog.dismiss();
        Logger.log(dialog.tag,"关闭了dialog");
        // With the field cleared, onDestroy skips its own cancel.
        if (dialog.timer != null) {
            dialog.timer.cancel();
            dialog.timer = null;
        }
    }

    /**
     * Ticks are ignored; only the finish matters.
     */
    @Override
    public void onTick(long time) {
    }
}
