/*
 * Countdown listener for the bind-parent screen. Ticks are ignored, and on finish it releases the
 * fragment's timer and then makes qrMaskLayout visible.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.view.View;

import com.cybevia.android.lib_common.utils.CountdownTimer;

class BindParentCountdownListener implements CountdownTimer.TimerListener {
    final BindParentFragment fragment;

    BindParentCountdownListener(BindParentFragment bindParentFragment) {
        this.fragment = bindParentFragment;
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
        this.fragment.releaseTimer();
        this.fragment.qrMaskLayout.setVisibility(View.VISIBLE);
    }
}
