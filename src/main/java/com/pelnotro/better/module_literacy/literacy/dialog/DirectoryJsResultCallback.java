/*
 * Receives the return value of the quizCharacterWithJSON call made once the page has loaded. It
 * logs a fixed message and does not read the returned value.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.utils.Logger;

class DirectoryJsResultCallback implements ValueCallback<String> {
    final LiteracyDirectoryHandWritingDialog.DirectoryWebViewClient client;

    DirectoryJsResultCallback(LiteracyDirectoryHandWritingDialog.DirectoryWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onReceiveValue(final String value) {
        Logger.debug("LiteracyDirectoryDialog", "JSTransferToast===>" + "描完了");
    }
}
