package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.learnbetter.module_main.R;

/**
 * Watches the login password field. Only the button background changes here, never its enabled
 * state.
 */
class PasswordLoginWatcher implements TextWatcher {
    final PasswordLoginFragment fragment;

    PasswordLoginWatcher(PasswordLoginFragment passwordLoginFragment) {
        fragment = passwordLoginFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Remove any spaces typed or pasted into the field
        if (s.toString().contains(" ")) {
            // Splitting on spaces and joining the pieces removes them all. For example, "12 34"
            // becomes "1234".
            String[] split = s.toString().split(" ");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                stringBuffer.append(split[i]);
            }
            // setText re-runs this watcher. The nested run finds no spaces, so only the background
            // is refreshed.
            fragment.passwordEdit.setText(stringBuffer.toString());
            // The text before start had no spaces, so the cursor position stays within the cleaned
            // text.
            fragment.passwordEdit.setSelection(start);
        }
        // Reads the field after cleanup, and trim treats whitespace-only input as empty.
        String password = fragment.passwordEdit.getText().toString().trim();
        // Highlight the login button only when both fields are filled and the protocol is accepted
        if (StringUtils.isEmpty(fragment.phoneEdit.getText().toString().trim()) || StringUtils.isEmpty(password) || !fragment.protocolChecked) {
            fragment.loginButton.setBackground(fragment.context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
        } else {
            fragment.loginButton.setBackground(fragment.context.getResources().getDrawable(R.drawable.main_sure_pressed));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
