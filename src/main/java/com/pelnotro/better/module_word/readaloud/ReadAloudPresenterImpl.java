/*
 * Loads a chapter's sentences for the read-aloud screen: loadChapter shows loading, then passes
 * the request map to its own ReadAloudModelImpl with a ResultCallback that reports back to this
 * presenter's view.
 */
package com.pelnotro.better.module_word.readaloud;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class ReadAloudPresenterImpl extends Presenter<SpokenContract.SpokenListView> implements SpokenContract.SpokenListPresenter {
    private ReadAloudModelImpl model;

    public ReadAloudPresenterImpl() {
        model = new ReadAloudModelImpl();
    }

    @Override
    public void loadChapter(Map<String, String> request) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadSentences(request, new ResultCallback(this));
    }

}
