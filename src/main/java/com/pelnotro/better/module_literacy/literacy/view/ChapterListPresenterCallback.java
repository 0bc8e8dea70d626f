/*
 * Delivers the chapter-list response to the presenter's view. On success it hides loading and
 * shows the list; on error it hides loading and shows the code and message.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ChapterListPresenterCallback extends HttpCallback<DataBean> {
	final ChapterListPresenterImpl presenter;

	ChapterListPresenterCallback(ChapterListPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(DataBean dataBean) {
		// getView can return null; in that case the result is dropped and loading is not hidden.
		// The error path does the same.
		if (presenter.getView() != null) {
			presenter.getView().hideLoading();
			presenter.getView().showChapterList(dataBean);
		}
	}

	@Override
	public void onError(int code, String message) {
		if (presenter.getView() != null) {
			presenter.getView().hideLoading();
			presenter.getView().showMessage(code, message);
		}
	}
}
