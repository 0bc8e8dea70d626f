/*
 * Presenter for word audio. It holds one IjkExo2MediaPlayer in player, which preparePlayer
 * prepares from a URL and releasePlayer tears down. It also sends two JSON requests through
 * HttpManager, whose replies reach the caller through thin forwarding callbacks. Playback starts
 * by itself once asynchronous preparation completes.
 */
package com.pelnotro.better.module_literacy.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_literacy.contract.MediaContract;

import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;

public class AudioPlayerPresenter extends ReleasableBase implements MediaContract.Presenter {

    private IjkExo2MediaPlayer player;


    @Override
    public void preparePlayer(Context context, String url, final PlayerCallback<String> callback) {
        player = new CustomIjkExo2MediaPlayer(context);
        try {
            player.reset();
            player.setDataSource(url);
            player.setOnPreparedListener(mediaPlayer -> {
                // releasePlayer nulls the field, so this check keeps a release that lands before
                // preparation ends from starting playback.
                if (player != null) {
                    //自动播放音频
                    player.start();
                }
                callback.onCompletion(mediaPlayer);
            });
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        }
        if (player != null) {
            player.setOnCompletionListener(callback::onPrepared);
        }
    }

    @Override
    public void loadWordExhibition(Map<String, String> data, HttpCallback<List<DataListBean>> callback) {
        // Gson serialises the caller's map into the JSON body posted to word/wordExhibition.
        HttpManager.defaultIfNull(new HttpRequest("word/wordExhibition")
                .jsonBody(GsonUtils.getGson().toJson(data)))
                .execute(new AudioExhibitionCallback(this, callback));
    }

    @Override
    public void releasePlayer(PlayerCallback<String> callback) {
        if (player != null) {
            // onRelease runs before stop and release, while the player still exists; nulling the
            // field afterwards makes a second call a no-op.
            callback.onRelease();
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void recordLastStudyChapter(Context context, Map<String, String> data, HttpCallback<Object> callback) {
        // This body is built with fastjson's JSON.toJSONString, while loadWordExhibition uses
        // Gson, before it is posted to chapter/doRecordLastStudyChapterClass.
        String json = JSON.toJSONString(data);
        HttpManager.defaultIfNull(new HttpRequest("chapter/doRecordLastStudyChapterClass")
                .jsonBody(json))
                .execute(new RecordStudyCallback(this, callback));
    }
}
