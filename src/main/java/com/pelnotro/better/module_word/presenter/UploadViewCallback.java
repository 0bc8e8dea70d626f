package com.pelnotro.better.module_word.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * {@link HttpCallback Callback} for the upload: on success hides the loading indicator
 * and passes the result to the view; on error hides loading and shows the error.
 */
class UploadViewCallback extends HttpCallback<DataBean> {

    final WordPresenter presenter;

    UploadViewCallback(WordPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        if (presenter.getView() != null) {
            // Pairs with showLoading in submitRecord; both outcomes hide the loading indicator
            // first.
            presenter.getView().hideLoading();
            presenter.getView().showResult(result);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // If the view is gone, the error is dropped together with the loading state.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errorCode, errorMessage);
        }
    }
}
