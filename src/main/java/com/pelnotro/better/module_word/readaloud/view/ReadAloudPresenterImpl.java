/*
 * Presenter for the read-aloud chapter list. It owns one ReadAloudModelImpl, created along with
 * it, and each loadChapterList call starts a fetch whose PresenterCallback later updates the view.
 */
package com.pelnotro.better.module_word.readaloud.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class ReadAloudPresenterImpl extends Presenter<ReadAloudContract.ReadAloudView> implements ReadAloudContract.ReadAloudPresenter {
    private ReadAloudModelImpl model;

    public ReadAloudPresenterImpl() {
        model = new ReadAloudModelImpl();
    }

    @Override
    public void loadChapterList(Map<String, String> map) {
        // Without a view, no loading indicator is shown, but the request is still sent.
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchChapterList(map, new PresenterCallback(this));
    }
}
