/*
 * Reports the password-reset reply to CodePresenter's view as onPasswordReset, hiding loading
 * first; errors hide loading and pass code and message to showMessage.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class CourseTextbookCallback extends HttpCallback<Object> {
    final CodePresenter presenter;

    CourseTextbookCallback(CodePresenter codePresenter) {
        presenter = codePresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // Nothing reaches the view if it is gone by the time the reply arrives.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onPasswordReset(obj);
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
