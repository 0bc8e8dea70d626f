package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Relays the clock/clockProcess reply to the wrapped callback without changing it.
 */
class ClockProcessCallback extends HttpCallback<DataBean> {
    final ClockInListRepository repository;
    final HttpCallback callback;
	
	/**
	 * Instantiates a new Clock process callback.
	 *
	 * @param repository the repository
	 * @param callback   the callback
	 */
	ClockProcessCallback(ClockInListRepository repository, HttpCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }
	
	/**
	 * On success.
	 *
	 * @param bean the bean
	 */
	@Override
    public void onSuccess(DataBean bean) {
        // The DataBean is passed on as received, including null.
        callback.onSuccess(bean);
    }
	
	/**
	 * On error.
	 *
	 * @param errCode the err code
	 * @param msg     the msg
	 */
	@Override
    public void onError(int errCode, String msg) {
        // The error code and message go to the caller unchanged.
        callback.onError(errCode, msg);
    }
}
