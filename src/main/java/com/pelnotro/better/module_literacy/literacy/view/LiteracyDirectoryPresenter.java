/*
 * Connects the chapter word page to LiteracyDirectoryModelImpl. Each request shows the view's
 * loading indicator, then passes the parameters to the model with a callback. The callback hides
 * the indicator again and forwards the result or the error to the view.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class LiteracyDirectoryPresenter extends Presenter<LiteracyDirectoryContract.LiteracyDirectoryView> implements LiteracyDirectoryContract.LiteracyDirectoryPresenter {

    private LiteracyDirectoryModelImpl repository = new LiteracyDirectoryModelImpl();

    @Override
    public void requestFinishSpecialWords(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        repository.finishSpecialWords(params, new WordSubmitCallback(this));
    }

    @Override
    public void requestChapterWords(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        repository.loadChapterWords(params, new ChapterWordLoadCallback(this));
    }
}
