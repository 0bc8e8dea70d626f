/*
 * Asks PhoneCodeView's input method manager to show the soft keyboard for its edit field, with no
 * flags.
 */
package com.cybevia.android.lib_common.widget;

class ShowKeyboardTask implements Runnable {
    final PhoneCodeView codeView;

    ShowKeyboardTask(PhoneCodeView view) {
        codeView = view;
    }

    @Override
    public void run() {
        codeView.inputMethodManager.showSoftInput(codeView.editText, 0);
    }
}
