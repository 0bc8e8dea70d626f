package com.pelnotro.better.module_follow.model;

import android.content.Context;
import android.net.Uri;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_follow.api.FollowContract2;

import java.util.Map;

/**
 * 配音成绩单中层：成绩与每句录音的播放。
 */
public class FollowReportModel extends ReleasableBase implements FollowContract2.FollowModelContract {

    private CustomIjkExo2MediaPlayer player;

    /**
     * The finished dubbing with its sentences, by chapterUserDubId.
     */
    @Override
    public void getScore(Map<String, String> params, HttpCallback<DataBean> callback) {
        String json = GsonUtils.getGson().toJson(params);
        HttpManager.defaultIfNull(new HttpRequest("chapter/userDubDetail").jsonBody(json)).execute(callback);
    }

    @Override
    public void playAudio(Context context, String path, PlayerCallback<String> callback) {
        if (player != null) {
            player.stop();
            player.release();
        }
        player = new CustomIjkExo2MediaPlayer(context);
        try {
            player.reset();
            player.setDataSource(context, Uri.parse(path));
            player.setOnPreparedListener(mediaPlayer -> {
                player.start();
                callback.onPrepared(mediaPlayer);
            });
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
            player.release();
            player = null;
            callback.onCompletion(null);
            return;
        }
        player.setOnCompletionListener(callback::onCompletion);
    }

    @Override
    public void stopAudio(PlayerCallback<String> callback) {
        if (player != null) {
            callback.onRelease();
            player.stop();
            player.release();
            player = null;
        }
    }
}
