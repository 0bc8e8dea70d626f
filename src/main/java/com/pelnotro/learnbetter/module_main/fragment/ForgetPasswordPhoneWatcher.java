/*
 * Watches the phone field of the forget-password screen and toggles the send-SMS button. The
 * button is enabled with the color_FFFFB525 background when ValidationUtils accepts the text as a
 * phone number. It is disabled with color_FFD5D5D5 when the text is empty or rejected.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.ValidationUtils;
import com.pelnotro.learnbetter.module_main.R;

/**
 *
 * 忘记密码手机监听器
 *
 */

class ForgetPasswordPhoneWatcher implements TextWatcher {
    final ForgetPasswordFragment fragment;

    ForgetPasswordPhoneWatcher(ForgetPasswordFragment forgetPasswordFragment) {
        this.fragment = forgetPasswordFragment;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // SmsCountdownListener clears smsSendEnabled while a countdown runs, so edits made during
        // the countdown leave the button and its seconds label alone instead of re-enabling it.
        if (this.fragment.smsSendEnabled) {
            if (!TextUtils.isEmpty(s)) {
                if (ValidationUtils.isPhoneNumber(String.valueOf(s))) {
                    this.fragment.sendSmsButton.setEnabled(true);
                    this.fragment.sendSmsButton.getDelegate().setBackgroundColor(this.fragment.context.getResources().getColor(R.color.color_FFFFB525));
                } else {
                    this.fragment.sendSmsButton.setEnabled(false);
                    this.fragment.sendSmsButton.getDelegate().setBackgroundColor(this.fragment.context.getResources().getColor(R.color.color_FFD5D5D5));
                }
            } else {
                this.fragment.sendSmsButton.setEnabled(false);
                this.fragment.sendSmsButton.getDelegate().setBackgroundColor(this.fragment.context.getResources().getColor(R.color.color_FFD5D5D5));
            }
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
