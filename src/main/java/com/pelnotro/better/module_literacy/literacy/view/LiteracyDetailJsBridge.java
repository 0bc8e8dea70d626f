/*
 * Script bridge for the detail activity's web page. It logs every message a page sends through
 * JSTransferToast under the activity's tag.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.Logger;

class LiteracyDetailJsBridge {
	final LiteracyDetailActivity activity;

	LiteracyDetailJsBridge(LiteracyDetailActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void JSTransferToast(String msg) {
		Logger.log(activity.tag, "JSTransferToast===>" + msg);
	}
}
