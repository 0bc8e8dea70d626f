/*
 * Handles the delete key for PhoneCodeView: on key-down of DEL it removes the last entered code
 * and re-renders the display; other keys and key-up events pass through.
 */
package com.cybevia.android.lib_common.widget;

import android.view.KeyEvent;
import android.view.View;

class PhoneCodeKeyListener implements View.OnKeyListener {
    final PhoneCodeView codeView;

    PhoneCodeKeyListener(PhoneCodeView view) {
        codeView = view;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // With no codes left, returning false leaves the event to other handlers.
            if (codeView.codes.size() > 0) {
                codeView.codes.remove(codeView.codes.size() - 1);
                codeView.showCode();
                return true;
            }
        }
        return false;
    }
}
