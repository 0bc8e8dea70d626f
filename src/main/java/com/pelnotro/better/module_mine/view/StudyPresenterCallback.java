package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

/**
 * Delivers the study list reply to the list view.
 */
class StudyPresenterCallback extends HttpCallback<List<DataListBean>> {
	final ClockInListPresenter presenter;
	
	/**
	 * Instantiates a new Study presenter callback.
	 *
	 * @param presenter the presenter
	 */
	StudyPresenterCallback(ClockInListPresenter presenter) {
		this.presenter = presenter;
	}
	
	/**
	 * On success.
	 *
	 * @param list the list
	 */
	@Override
	public void onSuccess(List<DataListBean> list) {
		// A detached view means the list is dropped with no UI call.
		if (presenter.getView() != null) {
			// Loading is hidden before the list or the message is shown.
			presenter.getView().hideLoading();
			presenter.getView().showStudyList(list);
		}
	}
	
	/**
	 * On error.
	 *
	 * @param errCode the err code
	 * @param msg     the msg
	 */
	@Override
	public void onError(int errCode, String msg) {
		if (presenter.getView() != null) {
			presenter.getView().hideLoading();
			presenter.getView().showMessage(errCode, msg);
		}
	}
}
