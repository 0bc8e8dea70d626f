/*
 * Shows the view's loading state when a view is attached, then asks LeaderBoardModel for the
 * board; PresenterDataCallback later hides loading and delivers the result.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class LeaderBoardPresenter extends Presenter<LeaderBoardContract.LeaderBoardViewContract> implements LeaderBoardContract.LeaderBoardPresenterContract {
    private LeaderBoardModel model = new LeaderBoardModel();

    @Override
    public void loadBoard(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        this.model.fetchBoard(map, new PresenterDataCallback(this));
    }
}
