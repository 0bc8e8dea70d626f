package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Delivers the process reply to the list view.
 */
class ProcessPresenterCallback extends HttpCallback<DataBean> {
	final ClockInListPresenter presenter;
	
	/**
	 * Instantiates a new Process presenter callback.
	 *
	 * @param presenter the presenter
	 */
	ProcessPresenterCallback(ClockInListPresenter presenter) {
		this.presenter = presenter;
	}
	
	/**
	 * On success.
	 *
	 * @param bean the bean
	 */
	@Override
	public void onSuccess(DataBean bean) {
		// The view may be detached when the reply arrives; the result is then dropped.
		if (presenter.getView() != null) {
			// Loading is hidden before the data or the message is shown.
			presenter.getView().hideLoading();
			presenter.getView().showProcess(bean);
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
