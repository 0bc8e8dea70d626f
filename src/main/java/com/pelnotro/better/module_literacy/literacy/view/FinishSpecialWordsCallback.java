/*
 * Passes the result of the finish-special-words request, success payload or error code and
 * message, unchanged to the callback that the directory model received.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class FinishSpecialWordsCallback extends HttpCallback<Object> {
	final LiteracyDirectoryModelImpl model;
	final HttpCallback callback;

	FinishSpecialWordsCallback(LiteracyDirectoryModelImpl model, HttpCallback callback) {
		this.model = model;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object whatever) {
		callback.onSuccess(whatever);
	}

	@Override
	public void onError(int code, String message) {
		callback.onError(code, message);
	}
}
