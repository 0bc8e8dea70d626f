/*
 * Requests a question record through a QuestionRecordRepository that it creates itself. It shows
 * loading on the view if one is attached, then passes the map to the repository. The callback
 * hides loading and shows the record or error.
 */
package com.pelnotro.better.module_literacy.presenter2;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_literacy.contract2.RecordContract;
import com.pelnotro.better.module_literacy.model.QuestionRecordRepository;

import java.util.Map;

public class ReadingDetailPresenter extends Presenter<RecordContract.RecordViewContract> implements RecordContract.RecordPresenterContract {
    private QuestionRecordRepository model;

    public ReadingDetailPresenter() {
        model = new QuestionRecordRepository();
    }

    @Override
    public void requestQuestion(Map<String, String> map) {
        // The request is sent even when no view is attached; the callback checks for a view again
        // when the response arrives.
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchRecord(map, new ReadingBeanCallback(this));
    }
}
