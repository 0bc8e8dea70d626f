/*
 * Sends the clock-in confirmation through an HttpManager request created from an ErrorResult
 * carrying "clock/clockConfirm", with the caller's parameters attached.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

public class ClockInConfirmRepository extends ReleasableBase implements ClockInDesContract.ClockInConfirmModel {
	
	/**
	 * Confirm.
	 *
	 * @param params   the params
	 * @param callback the callback
	 */
	@Override
	public void confirm(Map<String, String> params, HttpCallback<Object> callback) {
		// The caller's callback is reached only through a ClockInConfirmCallback, which passes
		// onSuccess and onError on unchanged.
		HttpManager.defaultIfNull(new ErrorResult("clock/clockConfirm")).params(params)
				.execute(new ClockInConfirmCallback(this, callback));
	}
}
