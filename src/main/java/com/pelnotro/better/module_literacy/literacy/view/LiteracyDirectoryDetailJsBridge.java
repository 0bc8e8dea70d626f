/*
 * Exposes JSTransferToast to page scripts in the directory detail activity's WebView. Each message
 * it receives is logged under that activity's tag and nothing else.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.Logger;

class LiteracyDirectoryDetailJsBridge {
	final LiteracyDirectoryDetailActivity activity;

	LiteracyDirectoryDetailJsBridge(LiteracyDirectoryDetailActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void JSTransferToast(String msg) {
		Logger.log(activity.tag, "JSTransferToast===>" + msg);
	}
}
