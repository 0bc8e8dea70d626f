/*
 * Drives the send-SMS button during its countdown. Each tick clears smsSendEnabled, which keeps
 * ForgetPasswordPhoneWatcher from touching the button, and shows the seconds left. Finishing
 * restores the flag, the enabled state, the button colour and the get_sms_code_text label.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.pelnotro.learnbetter.module_main.R;

/**
 *
 * 短信倒计时监听器
 *
 */

class SmsCountdownListener implements CountdownTimer.TimerListener {
    final ForgetPasswordFragment fragment;

    SmsCountdownListener(ForgetPasswordFragment forgetPasswordFragment) {
        this.fragment = forgetPasswordFragment;
    }

    public void onTick(long millisUntilFinished) {
        this.fragment.smsSendEnabled = false;
        // Integer division truncates, so 59,500 ms left shows "59S".
        this.fragment.sendSmsButton.setText(((int) (millisUntilFinished / 1000)) + "S");
    }

    public void onFinish() {
        this.fragment.smsSendEnabled = true;
        this.fragment.sendSmsButton.setEnabled(true);
        this.fragment.sendSmsButton.getDelegate().setBackgroundColor(this.fragment.context.getResources().getColor(R.color.color_FFFFB525));
        this.fragment.sendSmsButton.setText(this.fragment.context.getResources().getString(R.string.get_sms_code_text));
    }
}
