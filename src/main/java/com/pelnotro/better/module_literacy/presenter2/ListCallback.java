/*
 * Takes the question list returned for LiteracyPresenter's query and passes it to the presenter's
 * view. On success it hides loading and shows the list; on error it hides loading and shows the
 * code and message. Nothing happens if getView returns null.
 */
package com.pelnotro.better.module_literacy.presenter2;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class ListCallback extends HttpCallback<List<DataListBean>> {

    final LiteracyPresenter presenter;

    ListCallback(LiteracyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> dataListBeans) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showQuestionList(dataListBeans);
        }
    }

    @Override
    public void onError(int errCode, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errCode, msg);
        }
    }
}
