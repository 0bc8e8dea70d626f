/*
 * A presenter that drives a ReadAloudPresenter model to prepare and release audio and to load list
 * data. Each call gives the model a new callback bound to this presenter. That callback reports to
 * the view attached when the model answers.
 */
package com.pelnotro.better.module_literacy.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_literacy.contract.WordExhibitionContract;
import com.pelnotro.better.module_literacy.impl.ReadAloudPresenter;

import java.util.Map;

public class ReadingPresenterImpl extends Presenter<WordExhibitionContract.PlayerView> implements WordExhibitionContract.View2 {

    private ReadAloudPresenter model;

    {
        model = new ReadAloudPresenter();
    }

    /**
     * 准备播放器
     */
    @Override
    public void playAudio(Context context, String url) {
        model.preparePlayer(context, url, new ReadingPlaybackCallback(this));
    }

    /**
     * 加载展览馆数据
     */
    @Override
    public void getWordDetail(Map<String, String> params) {
        // Loading is shown only when a view is attached, but the request is sent regardless.
        // ReadingListCallback hides the loading again.
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadWordExhibition(params, new ReadingListCallback(this));
    }

    /**
     * 释放播放器
     */
    @Override
    public void stopAudio() {
        model.releasePlayer(new ReadingStartCallback(this));
    }
}
