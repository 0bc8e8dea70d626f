package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.learnbetter.module_main.R;

/**
 * Watches the first password field. The confirm button is enabled only when both password fields
 * hold text.
 */
class SettingPasswordFirstWatcher implements TextWatcher {
    final SettingPasswordFragment fragment;

    SettingPasswordFirstWatcher(SettingPasswordFragment settingPasswordFragment) {
        fragment = settingPasswordFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Remove any spaces typed or pasted into the field
        if (s.toString().contains(" ")) {
            // Joining the pieces split on spaces removes them all. For example, "pa ss" becomes
            // "pass".
            String[] split = s.toString().split(" ");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                stringBuffer.append(split[i]);
            }
            // Setting the text triggers this watcher again, and the nested pass sees no spaces.
            fragment.passwordEdit.setText(stringBuffer.toString());
            // The text before start held no spaces, so start is still within the shortened text.
            fragment.passwordEdit.setSelection(start);
        }
        // Reads both fields after the cleanup rather than from s. trim also counts
        // whitespace-only text as empty.
        String password = fragment.passwordEdit.getText().toString().trim();
        String confirmPassword = fragment.confirmPasswordEdit.getText().toString().trim();
        // ConfirmPasswordTextWatcher applies the same rule, so the button state is the same
        // whichever field was edited last.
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
