/*
 * Relays the chapter-words response from LiteracyDirectoryModelImpl to the caller's callback. Data
 * on success, or the error code and message, pass through unchanged.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ChapterWordsCallback extends HttpCallback<DataBean> {
	final LiteracyDirectoryModelImpl model;
	/**
	 * Raw HttpCallback taking the caller's typed callback; results are forwarded without casting.
	 */
	final HttpCallback callback;

	ChapterWordsCallback(LiteracyDirectoryModelImpl model, HttpCallback callback) {
		this.model = model;
		this.callback = callback;
	}

	@Override
	public void onSuccess(DataBean dataBean) {
		callback.onSuccess(dataBean);
	}

	@Override
	public void onError(int code, String message) {
		callback.onError(code, message);
	}
}
