/*
 * Starts a chapter-detail load. It shows loading if a view is present, then asks its own model
 * instance to fetch, and ChapterDetailPresenterCallback delivers the outcome.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class ChapterDetailPresenterImpl extends Presenter<ChapterDetailContract.ChapterDetailView> implements ChapterDetailContract.ChapterDetailPresenter {

    private ChapterDetailModelImpl model = new ChapterDetailModelImpl();

    @Override
    public void loadChapterDetail(Map<String, String> param) {

        if (getView() != null){
            getView().showLoading();
        }
        // The fetch is issued even with no view; the callback checks for a view again when the
        // reply comes.
        model.fetchChapterDetail(param, new ChapterDetailPresenterCallback(this));
    }
}
