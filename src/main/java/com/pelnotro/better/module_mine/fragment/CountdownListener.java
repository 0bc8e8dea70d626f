/*
 * Drives the verification-code button during a countdown. Each tick marks the fragment not ready
 * and shows the remaining whole seconds. Finishing restores the label, background and enabled
 * state and marks the fragment ready.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.Button;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.pelnotro.better.module_mine.R;

class CountdownListener implements CountdownTimer.TimerListener {
    final PersonageFragment fragment;
    final Button button;

    CountdownListener(PersonageFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.ready = false;
        // Integer division truncates, so 4,999 ms left shows "4S".
        int s = (int) (millisUntilFinished/1000);
        button.setText(s + "S");
    }

    @Override
    public void onFinish() {
        fragment.ready = true;
        button.setText("获取验证码");
        button.setBackgroundResource(R.mipmap.mine_cancel_click_blank);
        button.setEnabled(true);
    }
}
