/*
 * Reports the textbook submission reply to TextbookPresenter's view as onDataSubmitted after
 * hiding loading; errors hide loading and pass code and message to showMessage.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class TextbookInitCallback extends HttpCallback<Object> {
    final TextbookPresenter presenter;

    TextbookInitCallback(TextbookPresenter listPresenter) {
        presenter = listPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // If the view was detached before the reply, nothing is delivered and loading is not
        // hidden.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onDataSubmitted(obj);
        }
    }

    @Override
    public void onError(int code, String error) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, error);
        }
    }
}
