/*
 * Presenter for the chapter list. It shows loading on the view, then asks its model for the list,
 * and ChapterListPresenterCallback sends the outcome back to the view.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class ChapterListPresenterImpl extends Presenter<LiteracyContract.ChapterListView> implements LiteracyContract.ChapterListPresenter {
    // 获取列表
    private ChapterListModelImpl model = new ChapterListModelImpl();

    @Override
    public void requestChapterList(Map<String, String> params) {
        // Loading is shown only when a view exists, but the request is sent either way.
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadChapterList(params, new ChapterListPresenterCallback(this));
    }
}
