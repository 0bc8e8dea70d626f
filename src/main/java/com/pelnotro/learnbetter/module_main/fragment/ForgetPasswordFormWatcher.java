/*
 * Text watcher that enables the forget-password submit button only when the confirm-password,
 * password and SMS code fields are all non-empty after trimming. It swaps the button background
 * between a gray drawable and a pressed drawable.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.learnbetter.module_main.R;

class ForgetPasswordFormWatcher implements TextWatcher {
    final ForgetPasswordFragment fragment;

    ForgetPasswordFormWatcher(ForgetPasswordFragment forgetPasswordFragment) {
        this.fragment = forgetPasswordFragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All three fields are reread on every change, so one watcher can serve each field; for
        // example, a confirm field holding only spaces trims to empty and keeps the button
        // disabled.
        String confirmPassword = this.fragment.confirmPasswordEdit.getText().toString().trim();
        String password = this.fragment.passwordEdit.getText().toString().trim();
        String authCode = this.fragment.smsCodeEdit.getText().toString().trim();
        if (StringUtils.isEmpty(confirmPassword) || StringUtils.isEmpty(password) || StringUtils.isEmpty(authCode)) {
            this.fragment.submitButton.setEnabled(false);
            this.fragment.submitButton.setBackground(this.fragment.context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
            return;
        }
        this.fragment.submitButton.setEnabled(true);
        this.fragment.submitButton.setBackground(this.fragment.context.getResources().getDrawable(R.drawable.main_sure_pressed));
    }

    public void afterTextChanged(Editable editable) {
    }
}
