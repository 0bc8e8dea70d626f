/*
 * Loads the three parts of the clock-in list screen: the study list, the progress and the flower
 * reward. Each load shows the view's loader and passes a matching presenter callback to one shared
 * ClockInListRepository. Each callback hides the loader and, when a view is attached, gives it the
 * data or the error.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

/**
 * 打卡记录
 */
public class ClockInListPresenter extends Presenter<ClockInListContract.ClockInListViewContract>
        implements ClockInListContract.ClockInListPresenterContract {
    private ClockInListRepository repository = new ClockInListRepository();

    @Override
    public void loadStudyList(Map<String, String> params) {
        // The loader appears only with an attached view, but the request goes out either way.
        if (getView() != null) {
            getView().showLoading();
        }
        repository.requestStudyList(params, new StudyPresenterCallback(this));
    }


    @Override
    public void loadProcess(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        repository.requestProcess(params, new ProcessPresenterCallback(this));
    }

    @Override
    public void loadFlower(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        repository.requestFlower(params, new FlowerPresenterCallback(this));
    }
}
