package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Delivers the flower reply to the list view.
 */
class FlowerPresenterCallback extends HttpCallback<Object> {
	final ClockInListPresenter presenter;
	
	/**
	 * Instantiates a new Flower presenter callback.
	 *
	 * @param presenter the presenter
	 */
	FlowerPresenterCallback(ClockInListPresenter presenter) {
		this.presenter = presenter;
	}
	
	/**
	 * On success.
	 *
	 * @param object the object
	 */
	@Override
	public void onSuccess(Object object) {
		// A detached view means the reply is dropped with no UI call.
		if (presenter.getView() != null) {
			// Loading is hidden before the result or the message is shown.
			presenter.getView().hideLoading();
			presenter.getView().showFlower(object);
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
