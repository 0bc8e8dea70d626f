/*
 * Enables the RegisterFragment's send-code button only while the phone field holds a valid mobile
 * number, switching the background between the active color and gray. It shares canSend with
 * CountdownListener: during a countdown, edits are ignored, so the button keeps its countdown
 * state.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.ValidateUtils;
import com.pelnotro.learnbetter.module_main.R;

class PhoneInputWatcher implements TextWatcher {
    final RegisterFragment fragment;

    PhoneInputWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the countdown finishes, the button is re-enabled whatever the current text is; the
        // next edit checks the number again.
        if (!fragment.canSend) {
            return;
        }
        if (!TextUtils.isEmpty(s)) {
            if (ValidateUtils.isMobileNumber(String.valueOf(s))) {
                fragment.sendCodeButton.setEnabled(true);
                fragment.sendCodeButton.getDelegate().setBackgroundColor(fragment.context.getResources().getColor(R.color.color_FFFFB525));
            } else {
                fragment.sendCodeButton.setEnabled(false);
                fragment.sendCodeButton.getDelegate().setBackgroundColor(fragment.context.getResources().getColor(R.color.color_FFD5D5D5));
            }
        } else {
            fragment.sendCodeButton.setEnabled(false);
            fragment.sendCodeButton.getDelegate().setBackgroundColor(fragment.context.getResources().getColor(R.color.color_FFD5D5D5));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
