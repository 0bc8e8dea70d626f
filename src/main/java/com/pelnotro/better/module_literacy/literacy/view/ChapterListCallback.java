/*
 * Sits between the HTTP layer and the caller of loadChapterList. It passes each chapter-list
 * success payload, or the error code and message, unchanged to the callback that the model was
 * given.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ChapterListCallback extends HttpCallback<DataBean> {
	final ChapterListModelImpl model;
	final HttpCallback callback;

	ChapterListCallback(ChapterListModelImpl model, HttpCallback callback) {
		this.model = model;
		// The caller's callback, which receives every result unchanged.
		this.callback = callback;
	}

	@Override
	public void onSuccess(DataBean data) {
		callback.onSuccess(data);
	}

	@Override
	public void onError(int code, String message) {
		callback.onError(code, message);
	}
}
