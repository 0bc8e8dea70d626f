/*
 * Timer listener that closes the handwriting dialog when its countdown ends. Ticks are ignored,
 * and nothing is closed if that dialog's Dialog was never created.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.Logger;

class HandWritingCountdownCallback implements CountdownTimer.TimerListener {
    final LiteracyHandWritingDialog dialog;

    HandWritingCountdownCallback(LiteracyHandWritingDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Ticks arrive at the 10 ms interval set in startCountdown but need no action.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // 倒计时结束
        Logger.debug("LiteracyHandWritingDialog", "时间到了，弹窗关闭");
        //时间结束，关闭弹窗
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
