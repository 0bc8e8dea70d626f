/*
 * Starts the wiki video request: it shows loading when a view is attached, then passes the
 * parameters to its own WikiModelImpl with a callback that reports back to the view.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class WikiPresenterImpl extends Presenter<WikiContract.WikiView> implements WikiContract.WikiPresenter {
    private WikiModelImpl model;

    public WikiPresenterImpl() {
        model = new WikiModelImpl();
    }

    @Override
    public void loadWikiVideos(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.requestWikiVideos(params, new WikiPresenterCallback(this));
    }
}
