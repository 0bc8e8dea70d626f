package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Anonymous HttpCallback class that bridges the repository result
 * back to the presenter, hiding the loading indicator and either
 * showing user info on success or surfacing the error message.
 */
class AuthResultCallback extends HttpCallback<DataBean> {

    private final AuthPresenterImpl presenter;

    AuthResultCallback(AuthPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // The view may be detached when the response arrives. Then the result is dropped and
        // loading is not hidden.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showUserInfo(dataBean);
        }
    }

    @Override
    public void onError(int errCode, String msg) {
        // Errors take the same path: loading is hidden first, then the code and message are shown.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errCode, msg);
        }
    }
}
