/*
 * Delivers the outcome of ReadAloudPresenter's upload to its view. On success the returned
 * DataBean is shown; on failure the code and message go to onFailure. Loading is hidden in both
 * cases.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ViewDataBeanCallback extends HttpCallback<DataBean> {
    final ReadAloudPresenter presenter;

    ViewDataBeanCallback(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        // If the view is detached, the result is dropped with no further effect.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showResult(data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onFailure(code, msg);
        }
    }
}
