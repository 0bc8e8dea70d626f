/*
 * Delivers the wiki request result to the presenter's view: in either case the loading indicator
 * is hidden first, then the videos or the error are shown.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class WikiPresenterCallback extends HttpCallback<DataBean> {
    final WikiPresenterImpl presenter;

    WikiPresenterCallback(WikiPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        // If the presenter has no view when the response arrives, the result is dropped and
        // nothing is hidden or shown.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showWikiVideos(data);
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
