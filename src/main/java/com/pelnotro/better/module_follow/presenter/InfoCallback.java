/*
 * Delivers the result of RecordPresenter.fetchInfo to the view, hiding the loading indicator that
 * fetchInfo showed whether the request succeeds or fails.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class InfoCallback extends HttpCallback<DataBean> {

    final RecordPresenter presenter;

    InfoCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean bean) {
        // The view is looked up when the response arrives; with none attached, the response is
        // dropped.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onInfoLoaded(bean);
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
