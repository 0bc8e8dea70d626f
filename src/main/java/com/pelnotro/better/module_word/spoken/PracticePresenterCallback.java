/*
 * Delivers the practice list response to the presenter's view, hiding the loading indicator first
 * and then showing either the list or the error code and message.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class PracticePresenterCallback extends HttpCallback<DataBean> {

    final PracticeListPresenterImpl presenter;

    PracticePresenterCallback(PracticeListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // The view is read again at response time because it may have been detached while the
        // request ran; with no view, the result is dropped.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showPracticeList(dataBean);
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errCode, errMsg);
        }
    }
}
