/*
 * Moves each typed entry from PhoneCodeView's edit field into its codes list, at most four
 * entries, and re-renders the code display.
 */
package com.cybevia.android.lib_common.widget;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneCodeTextWatcher implements TextWatcher {
    final PhoneCodeView codeView;

    PhoneCodeTextWatcher(PhoneCodeView view) {
        codeView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null || editable.length() <= 0) {
            return;
        }
        // Clearing the field calls this watcher again with empty text, which the check above
        // ignores. Once four codes are held, further input is cleared and dropped.
        codeView.editText.setText("");
        if (codeView.codes.size() < 4) {
            codeView.codes.add(editable.toString());
            codeView.showCode();
        }
    }
}
