package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

/**
 * Relays the clock/clockStudyList reply to the wrapped callback without changing it.
 */
class StudyListCallback extends HttpCallback<List<DataListBean>> {
    final ClockInListRepository repository;
    final HttpCallback callback;
	
	/**
	 * Instantiates a new Study list callback.
	 *
	 * @param repository the repository
	 * @param callback   the callback
	 */
	StudyListCallback(ClockInListRepository repository, HttpCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }
	
	/**
	 * On success.
	 *
	 * @param list the list
	 */
	@Override
    public void onSuccess(List<DataListBean> list) {
        // The list is handed over as received; no copy or null check is made.
        callback.onSuccess(list);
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
