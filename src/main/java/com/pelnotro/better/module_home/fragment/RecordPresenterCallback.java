/*
 * Delivers the save result to the presenter's view. Either outcome first hides the loading
 * indicator; success then goes to onRecordSaved, and failure to showMessage with its code and
 * text. Nothing happens when getView() returns null.
 */
package com.pelnotro.better.module_home.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class RecordPresenterCallback extends HttpCallback<Object> {

    final RecordPresenterImpl presenter;

    RecordPresenterCallback(RecordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onRecordSaved(o);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, message);
        }
    }

}
