/*
 * Forwards the album-detail response to the view of a SpecialVideoPresenter. On success or error
 * it hides the loading indicator, then shows either the album detail or the error code and
 * message.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class AlbumDetailCallback extends HttpCallback<DataBean> {

    final SpecialVideoPresenter presenter;

    AlbumDetailCallback(SpecialVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        // If the presenter has no view, neither UI call is made.
        if (presenter.getView() == null) return;
        presenter.getView().hideLoading();
        presenter.getView().showAlbumDetail(data);

    }

    @Override
    public void onError(int code, String message) {
        if (presenter.getView() == null) return;
        presenter.getView().hideLoading();
        presenter.getView().showMessage(code, message);

    }
}
