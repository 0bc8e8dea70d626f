package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.learnbetter.module_main.R;

/**
 * Watches the confirm password field. The confirm button is enabled only when both password fields
 * hold text.
 */
class ConfirmPasswordTextWatcher implements TextWatcher {
    final SettingPasswordFragment fragment;

    ConfirmPasswordTextWatcher(SettingPasswordFragment settingPasswordFragment) {
        fragment = settingPasswordFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        CharSequence charSequence2 = charSequence;
        int i4 = i;
        // Remove any spaces typed or pasted into the field
        if (charSequence2.toString().contains(" ")) {
            // All spaces are removed by splitting on them and joining the pieces. For example, "a
            // b c" becomes "abc".
            String[] split = charSequence2.toString().split(" ");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i5 = 0; i5 < split.length; i5++) {
                stringBuffer.append(split[i5]);
            }
            // setText re-enters this watcher, which stops on the nested pass because no spaces
            // remain.
            fragment.confirmPasswordEdit.setText(stringBuffer.toString());
            // The text before the edit start has no spaces, so i4 never exceeds the new length.
            fragment.confirmPasswordEdit.setSelection(i4);
        }
        // Both fields are read after cleanup, so the check sees the final text of each.
        String trim = fragment.passwordEdit.getText().toString().trim();
        String trim2 = fragment.confirmPasswordEdit.getText().toString().trim();
        // Same rule as SettingPasswordFirstWatcher, which keeps the button consistent across both
        // fields.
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
