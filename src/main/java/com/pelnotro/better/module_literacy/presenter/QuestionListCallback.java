/*
 * Delivers the list loaded by QuestionPresenterImpl.requestWordDetail to the view's
 * showExhibitionList, or the error code and message to showMessage. Both paths hide the loading
 * indicator the presenter showed before the request.
 */
package com.pelnotro.better.module_literacy.presenter;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class QuestionListCallback extends HttpCallback<List<DataListBean>> {

    final QuestionPresenterImpl presenter;

    QuestionListCallback(QuestionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> result) {
        // With no view attached the response is ignored, including the hideLoading call.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showExhibitionList(result);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, msg);
        }
    }
}
