/*
 * Reports the outcome of RecordPresenterImpl.requestFinishWords. It hides loading, then passes the
 * result object to showBehaviorResult, or the error code and message to showMessage.
 */
package com.pelnotro.better.module_literacy.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class RecordSubmitCallback extends HttpCallback<Object> {

    final RecordPresenterImpl presenter;

    RecordSubmitCallback(RecordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Does nothing when no view is attached at reply time.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showBehaviorResult(result);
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
