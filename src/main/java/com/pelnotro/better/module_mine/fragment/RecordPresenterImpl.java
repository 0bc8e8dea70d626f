/*
 * Presenter for the record screen: it shows loading when a view is attached, then asks its own
 * RecordModelImpl for records, and PersonageDetailCallback hides loading and delivers the result.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class RecordPresenterImpl extends Presenter<RecordContract.RecordView> implements RecordContract.RecordPresenter {

    private RecordModelImpl model;

    public RecordPresenterImpl() {
        model = new RecordModelImpl();
    }

    @Override
    public void fetchRecords (Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadMouthRecord(map, new PersonageDetailCallback(this));
    }
}
