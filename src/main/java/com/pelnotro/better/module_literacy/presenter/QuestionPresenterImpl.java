/*
 * A presenter that drives an AudioPlayerPresenter model for one screen: it prepares and releases
 * audio, loads list data and submits a study record. Each call hands the model a new callback
 * bound to this presenter. That callback reports to whatever view is attached when the reply
 * comes. The two network calls show loading first; the player calls do not.
 */
package com.pelnotro.better.module_literacy.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_literacy.contract.MediaContract;
import com.pelnotro.better.module_literacy.impl.AudioPlayerPresenter;

import java.util.Map;

public class QuestionPresenterImpl extends Presenter<MediaContract.PlayerView> implements MediaContract.ContentView {

    private AudioPlayerPresenter model;

    {
        model = new AudioPlayerPresenter();
    }

    /**
     * 准备播放器
     */
    @Override
    public void playAudio(Context context, String url) {
        // Player prepared and completed events come back through PlaybackCallback.
        model.preparePlayer(context, url, new PlaybackCallback(this));
    }

    /**
     * 加载展览馆数据
     */
    @Override
    public void requestWordDetail(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadWordExhibition(params, new QuestionListCallback(this));
    }

    /**
     * 释放播放器
     */
    @Override
    public void stopPlayback() {
        // The release is reported back through StartCallback's onRelease.
        model.releasePlayer(new StartCallback(this));
    }

    /**
     * 学习记录
     */
    @Override
    public void submitStudyRecord(Map<String, String> params, Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.recordLastStudyChapter(context, params, new SubmitCallback(this));
    }
}
