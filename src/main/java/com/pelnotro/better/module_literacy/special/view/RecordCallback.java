package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Delivers the record result to the view, with the same detach guard as the detail callback.
 */
class RecordCallback extends HttpCallback<Object> {

    final SpecialVideoPresenter presenter;

    RecordCallback(SpecialVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // No view means nothing to update. The response is discarded.
        if (presenter.getView() == null) return;
        presenter.getView().hideLoading();
        presenter.getView().onRecordResult(data);

    }

    @Override
    public void onError(int code, String message) {
        if (presenter.getView() == null) return;
        // Errors also hide the loader first, so the spinner never outlives the request.
        presenter.getView().hideLoading();
        presenter.getView().showMessage(code, message);

    }
}
