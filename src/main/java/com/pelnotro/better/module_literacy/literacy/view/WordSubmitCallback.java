/*
 * Finishes the word submission started by LiteracyDirectoryPresenter. On success it hides loading
 * and calls showFinishSpecialWords, which closes LiteracyDirectoryListActivity. On failure it
 * hides loading and shows the error, and the page stays open.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class WordSubmitCallback extends HttpCallback<Object> {
    final LiteracyDirectoryPresenter presenter;

    WordSubmitCallback(LiteracyDirectoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object entity) {
        // If no view is attached at the moment, the reply is ignored.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showFinishSpecialWords(entity);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errorCode, msg);
        }
    }
}
