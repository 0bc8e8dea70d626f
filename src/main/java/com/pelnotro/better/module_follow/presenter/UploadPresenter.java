/*
 * Presenter for chapter video upload and submit. Unlike the other presenters here, it takes its
 * model from the constructor. Each call passes the map and context to that model, along with a
 * callback that reports back to the attached view.
 */
package com.pelnotro.better.module_follow.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_follow.api.ChapterVideoContract;

import java.util.Map;

public class UploadPresenter extends Presenter<ChapterVideoContract.ChapterVideoView> implements ChapterVideoContract.UploadPresenterContract {
    private ChapterVideoContract.RecordProgressListener model;

    public UploadPresenter(ChapterVideoContract.RecordProgressListener model) {
        this.model = model;
    }

    @Override
    public void upload(Map<String, String> params, Context context) {
        getView();
        // UploadCallback hides loading and delivers the result or error once the model answers.
        model.upload(context, params,new UploadCallback(this));
    }

    @Override
    public void submit(Map<String, String> params, Context context) {
        getView();
        model.submit(context, params, new SubmitCallback(this));
    }
}
