package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.List;
import java.util.Map;

/**
 * Each method sends the caller's params to one request path. The process request goes to
 * clock/clockProcess, the study list to clock/clockStudyList, and the flower request to
 * clock/userGetFlower. Each reply passes through a wrapper that forwards success and error to the
 * caller's callback unchanged.
 */
public class ClockInListRepository extends ReleasableBase implements ClockInListContract.ClockInListModelContract {
	
	/**
	 * Request process.
	 *
	 * @param params   the params
	 * @param callback the callback
	 */
	@Override
	public void requestProcess(Map<String, String> params, HttpCallback<DataBean> callback) {
		HttpManager.defaultIfNull(new ErrorResult("clock/clockProcess")).params(params)
				.execute(new ClockProcessCallback(this, callback));
	}
	
	/**
	 * Request study list.
	 *
	 * @param params   the params
	 * @param callback the callback
	 */
	@Override
	public void requestStudyList(Map<String, String> params, HttpCallback<List<DataListBean>> callback) {
		HttpManager.defaultIfNull(new ErrorResult("clock/clockStudyList")).params(params)
				.execute(new StudyListCallback(this, callback));
	}
	
	/**
	 * Request flower.
	 *
	 * @param params   the params
	 * @param callback the callback
	 */
	@Override
	public void requestFlower(Map<String, String> params, HttpCallback<Object> callback) {
		HttpManager.defaultIfNull(new ErrorResult("clock/userGetFlower")).params(params)
				.execute(new FlowerCallback(this, callback));
	}
}
