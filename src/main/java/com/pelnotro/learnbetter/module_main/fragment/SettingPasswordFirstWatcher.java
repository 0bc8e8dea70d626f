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
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Remove any spaces typed or pasted into the field
        if (charSequence.toString().contains(" ")) {
            // Joining the pieces split on spaces removes them all. For example, "pa ss" becomes
            // "pass".
            String[] split = charSequence.toString().split(" ");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i4 = 0; i4 < split.length; i4++) {
                stringBuffer.append(split[i4]);
            }
            // Setting the text triggers this watcher again, and the nested pass sees no spaces.
            fragment.passwordEdit.setText(stringBuffer.toString());
            // The text before i held no spaces, so i is still within the shortened text.
            fragment.passwordEdit.setSelection(i);
        }
        // Reads both fields after the cleanup rather than from charSequence. trim also counts
        // whitespace-only text as empty.
        String trim = fragment.passwordEdit.getText().toString().trim();
        String trim2 = fragment.confirmPasswordEdit.getText().toString().trim();
        // ConfirmPasswordTextWatcher applies the same rule, so the button state is the same
        // whichever field was edited last.
        if (!StringUtils.isEmpty(trim) && !StringUtils.isEmpty(trim2)) {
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
