/*
 * Receives the string result of a JavaScript evaluation run for the handwriting dialog's web view
 * client, and only logs a fixed completion message under the dialog's tag, ignoring the value.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.utils.Logger;

class WritingFinishCallback implements ValueCallback<String> {
	final LiteracyHandWritingDialog.HandWritingWebViewClient webViewClient;

	WritingFinishCallback(LiteracyHandWritingDialog.HandWritingWebViewClient client) {
		webViewClient = client;
	}

	@Override
	public void onReceiveValue(String s) {
		Logger.log("LiteracyHandWritingDialog", "JSTransferToast===>描完了");
	}
}
