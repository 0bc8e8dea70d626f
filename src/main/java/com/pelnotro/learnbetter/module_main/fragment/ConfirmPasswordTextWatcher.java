/*
 * Watches the confirm-password field of SettingPasswordFragment. It strips spaces from the input,
 * then enables the confirm button with its pressed look only when both password fields hold
 * non-blank text, and otherwise disables and greys it.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.learnbetter.module_main.R;

class ConfirmPasswordTextWatcher implements TextWatcher {
    final SettingPasswordFragment fragment;

    ConfirmPasswordTextWatcher(SettingPasswordFragment settingPasswordFragment) {
        fragment = settingPasswordFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Remove any spaces typed or pasted into the field
        if (s.toString().contains(" ")) {
            // Splitting on single spaces and joining the pieces drops every space: "ab c d" splits
            // to [ab, c, d] and becomes "abcd", and "a  b" gives [a, "", b] and becomes "ab".
            String[] split = s.toString().split(" ");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                stringBuffer.append(split[i]);
            }
            // setText fires this watcher again on the cleaned text; that inner pass finds no
            // space, so it only sets the button state and the nesting stops there.
            fragment.confirmPasswordEdit.setText(stringBuffer.toString());
            // The text before the edit start has no spaces, so start never exceeds the new length.
            fragment.confirmPasswordEdit.setSelection(start);
        }
        // Both fields are read back from the views after any cleanup, not from s, and trim makes
        // text of only whitespace count as empty.
        String password = fragment.passwordEdit.getText().toString().trim();
        String confirmPassword = fragment.confirmPasswordEdit.getText().toString().trim();
        // SettingPasswordFirstWatcher applies this same rule to the first field, so the button
        // state agrees whichever field changed last.
        if (!StringUtils.isEmpty(password) && !StringUtils.isEmpty(confirmPassword)) {
            fragment.confirmButton.setEnabled(true);
            fragment.confirmButton.setBackground(fragment.context.getResources().getDrawable(R.drawable.main_sure_pressed));
            return;
        }
        fragment.confirmButton.setEnabled(false);
        fragment.confirmButton.setBackground(fragment.context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
