package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Relays the clock/userGetFlower reply to the wrapped callback without changing it.
 */
class FlowerCallback extends HttpCallback<Object> {
    final ClockInListRepository repository;
    final HttpCallback callback;
	
	/**
	 * Instantiates a new Flower callback.
	 *
	 * @param repository the repository
	 * @param callback   the callback
	 */
	FlowerCallback(ClockInListRepository repository, HttpCallback callback) {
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
        // The success object is passed on as received.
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
