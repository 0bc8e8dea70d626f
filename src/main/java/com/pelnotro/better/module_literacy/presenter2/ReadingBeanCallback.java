/*
 * Takes the result of a reading record request made by ReadingDetailPresenter and passes it to the
 * presenter's view. On success it hides loading and shows the record; on error it hides loading
 * and shows the code and message. If getView returns null, the result is dropped.
 */
package com.pelnotro.better.module_literacy.presenter2;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ReadingBeanCallback extends HttpCallback<DataBean> {
    final ReadingDetailPresenter presenter;

    ReadingBeanCallback(ReadingDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean bean) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showRecord(bean);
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
