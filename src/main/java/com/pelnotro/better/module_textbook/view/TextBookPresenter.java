/*
 * Shows the view's loading state, then asks LastStudyRecordModel to report the last studied
 * chapter. RecordResultCallback hides loading and delivers the outcome.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class TextBookPresenter extends Presenter<HomeworkContract.HomeworkView> implements HomeworkContract.HomeworkPresenter {
    private LastStudyRecordModel model = new LastStudyRecordModel();

    @Override
    public void requestChapterData(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The request is sent even when no view is attached.
        model.loadHomework(map,new RecordResultCallback(this));
    }


}
