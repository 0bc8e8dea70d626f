/*
 * Delivers the unit word list response to a WordPresenterImpl's view. On success or error it hides
 * the loading indicator that loadUntilWordList showed, then shows the list or the error code and
 * message.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class UntilWordListPresenterCallback extends HttpCallback<List<DataListBean>> {
    final WordPresenterImpl presenter;

    UntilWordListPresenterCallback(WordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> dataBean) {
        // If no view is attached, the result is dropped. A view that reattaches later does not
        // receive it.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showUntilWordList(dataBean);
        }
    }

    @Override
    public void onError(int code, String errMessage) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, errMessage);
        }
    }
}
