/*
 * Drives the RegisterFragment's send-code button from a CountdownTimer. While the timer ticks, it
 * blocks resending and shows the remaining whole seconds. When the timer finishes, it re-enables
 * the button with the active color and the original label.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.pelnotro.learnbetter.module_main.R;

class CountdownListener implements CountdownTimer.TimerListener {
    final RegisterFragment fragment;

    CountdownListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick(long remainingMs) {
        fragment.canSend = false;
        // Integer division drops the fraction, so 4500 ms remaining shows "4S".
        fragment.sendCodeButton.setText((int) (remainingMs / 1000) + "S");
    }

    @Override
    public void onFinish() {
        fragment.canSend = true;
        fragment.sendCodeButton.setEnabled(true);
        fragment.sendCodeButton.getDelegate().setBackgroundColor(fragment.context.getResources().getColor(R.color.color_FFFFB525));
        fragment.sendCodeButton.setText(fragment.context.getResources().getString(R.string.get_sms_code_text));
    }
}
