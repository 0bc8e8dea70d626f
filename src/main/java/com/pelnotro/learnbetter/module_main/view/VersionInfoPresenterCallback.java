package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Sends the version info reply to showDataBean, which may be null. Results arriving after the view
 * detaches are dropped.
 */
class VersionInfoPresenterCallback extends HttpCallback<DataBean> {
    final
    SplashPresenter presenter;

    VersionInfoPresenterCallback(SplashPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (presenter.getView() != null) {
            presenter.getView().showDataBean(data);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (presenter.getView() != null) {
            presenter.getView().showMessage(errorCode, errorMsg);
        }
    }
}
