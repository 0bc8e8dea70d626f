/*
 * Shows loading on the attached view, then asks its own RecordModelImpl to save the map.
 * RecordPresenterCallback hides the loading on either outcome.
 */
package com.pelnotro.better.module_home.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class RecordPresenterImpl extends Presenter<HomeContract.RecordView> implements HomeContract.RecordPresenter {

    private RecordModelImpl model = new RecordModelImpl();

    @Override
    public void saveLastStudy(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.saveLastStudy(map, new RecordPresenterCallback(this));
    }

}
