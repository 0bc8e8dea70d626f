/*
 * Timer listener for PatriarchFragment: ticks are ignored, and when the countdown finishes it
 * cancels the fragment's timer and makes the content layout visible.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.cybevia.android.lib_common.utils.CountdownTimer;

class PatriarchCountdownListener implements CountdownTimer.TimerListener{
    final PatriarchFragment fragment;

    PatriarchCountdownListener(PatriarchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millis) {

    }

    @Override
    public void onFinish() {
            fragment.cancelTimer();
            fragment.contentLayout.setVisibility(View.VISIBLE);
    }




}
