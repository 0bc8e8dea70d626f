/*
 * Takes the result of a question record request made by LiteracyPresenter and passes it to the
 * presenter's view. On success it hides loading and shows the returned bean; on error it hides
 * loading and shows the code and message. When getView returns null, the result is dropped.
 */
package com.pelnotro.better.module_literacy.presenter2;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class BeanCallback extends HttpCallback<DataBean> {
    final LiteracyPresenter presenter;

    BeanCallback(LiteracyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBeans) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showQuestionResult(dataBeans);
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
