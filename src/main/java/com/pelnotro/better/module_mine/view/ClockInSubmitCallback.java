package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Delivers the confirm outcome to the presenter's view.
 */
class ClockInSubmitCallback extends HttpCallback<Object> {
	final ClockInDesPresenter presenter;
	
	/**
	 * Instantiates a new Clock in submit callback.
	 *
	 * @param presenter the presenter
	 */
	ClockInSubmitCallback(ClockInDesPresenter presenter) {
		this.presenter = presenter;
	}
	
	/**
	 * On success.
	 *
	 * @param object the object
	 */
	@Override
	public void onSuccess(Object object) {
		// The view may be detached when the reply arrives. In that case the result is dropped and
		// nothing touches the UI.
		if (presenter.getView() != null) {
			// The loading indicator is hidden before the result or the message is shown.
			presenter.getView().hideLoading();
			presenter.getView().showResult(object);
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
