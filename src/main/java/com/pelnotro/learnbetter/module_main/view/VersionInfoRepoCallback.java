package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Passes the version info response, typed as DataBean, through unchanged to the presenter
 * callback.
 */
class VersionInfoRepoCallback extends HttpCallback<DataBean> {
    final
    HttpCallback delegate;
    final SplashRemoteDataSource repository;

    VersionInfoRepoCallback(SplashRemoteDataSource repository, HttpCallback delegate) {
        super();
        this.repository = repository;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(DataBean data) {
        delegate.onSuccess(data);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        delegate.onError(errorCode, errorMsg);
    }
}
