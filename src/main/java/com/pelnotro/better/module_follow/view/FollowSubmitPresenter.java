/*
 * Loads the chapter list for ChapterListView. It shows loading only while a view is attached, then
 * hands the request to ChapterListModelImpl. The ScoreResultCallback it passes hides loading and
 * delivers the result.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class FollowSubmitPresenter extends Presenter<ChapterListContract.ChapterListView> implements ChapterListContract.ChapterListPresenter {
    private ChapterListModelImpl model = new ChapterListModelImpl();

    @Override
    public void loadChapterList(Map<String, String> paramsMap) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchChapterList(paramsMap, new ScoreResultCallback(this));
    }
}
