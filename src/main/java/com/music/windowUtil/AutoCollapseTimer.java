/*
 * Counts down the auto-collapse delay for the floating player. Each tick lowers the window's
 * shared countdown field, and finishing plays the collapse animation on the window's end panel.
 */
package com.music.windowUtil;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * 自动收起悬浮窗的倒计时
 */
class AutoCollapseTimer extends CountDownTimer {
    final MusicFloatWindow floatWindow;

    AutoCollapseTimer(MusicFloatWindow floatWindow, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.floatWindow = floatWindow;
        this.context = context;
    }

    final Context context;

    @Override
    public void onFinish() {
        MusicFloatWindow window = this.floatWindow;
        window.animateCollapse(context, window.endLayout);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Keeps countdown from dropping below zero if more ticks arrive than the count started
        // with.
        if (this.floatWindow.countdown > 0) {
            this.floatWindow.countdown--;
        }
    }
}
