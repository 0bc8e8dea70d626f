/*
 * Turns the chapter-detail reply into view updates. On success or error it first hides the loading
 * indicator, then either hands over the data or shows the error code and message.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ChapterDetailPresenterCallback extends HttpCallback<DataBean> {

    final ChapterDetailPresenterImpl presenter;

    ChapterDetailPresenterCallback(ChapterDetailPresenterImpl presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {

        // When getView() returns null, the result is dropped without touching any view; the same
        // check guards the error path.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onChapterDetailLoaded(data);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errorCode, errorMessage);
        }
    }
}
