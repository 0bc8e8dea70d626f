/*
 * Turns the submit button of RegisterNameGenderFragment on while the name field has text, and off
 * once StringUtils.isEmpty reports it empty.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.StringUtils;

class NameTextWatcher implements TextWatcher {
    final RegisterNameGenderFragment fragment;

    NameTextWatcher(RegisterNameGenderFragment registerNameGenderFragment) {
        this.fragment = registerNameGenderFragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The state is reapplied on every edit, even when it has not changed.
        if (!StringUtils.isEmpty(s)) {
            this.fragment.setSubmitEnabled(true);
        } else {
            this.fragment.setSubmitEnabled(false);
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
