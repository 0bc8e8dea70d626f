/*
 * Switches the RegisterFragment's login button between the pressed and the gray drawable as the
 * watched text changes.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelnotro.learnbetter.module_main.R;

class SureButtonWatcher implements TextWatcher {
    final RegisterFragment fragment;

    SureButtonWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both conditions must hold: non-empty text and protocolChecked. Because this watcher
        // reacts only to text changes, protocolChecked is read at the moment of each edit, and a
        // later change to it is not reflected here until the next edit.
        if (!TextUtils.isEmpty(s) && fragment.protocolChecked) {
            fragment.loginButton.setBackground(fragment.context.getResources().getDrawable(R.drawable.main_sure_pressed));
        } else {
            fragment.loginButton.setBackground(fragment.context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
