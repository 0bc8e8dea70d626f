package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Passes both outcomes to the wrapped callback unchanged. The response object and error code are
 * not altered.
 */
class ClockInConfirmCallback extends HttpCallback<Object> {
    final ClockInConfirmRepository repository;
    final HttpCallback callback;
	
	/**
	 * Instantiates a new Clock in confirm callback.
	 *
	 * @param repository the repository
	 * @param callback   the callback
	 */
	ClockInConfirmCallback(ClockInConfirmRepository repository, HttpCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }
	
	/**
	 * On success.
	 *
	 * @param object the object
	 */
	@Override
    public void onSuccess(Object object) {
        // The success value is handed on as received, including null.
        callback.onSuccess(object);
    }
	
	/**
	 * On error.
	 *
	 * @param errCode the err code
	 * @param msg     the msg
	 */
	@Override
    public void onError(int errCode, String msg) {
        // The error code and message are relayed as they came.
        callback.onError(errCode, msg);
    }
}
