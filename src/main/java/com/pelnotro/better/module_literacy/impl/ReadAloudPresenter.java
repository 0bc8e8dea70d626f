/*
 * Presenter for read-aloud word audio and the word exhibition list. preparePlayer builds a
 * CustomIjkExo2MediaPlayer from a URL and prepares it asynchronously, and playback starts by
 * itself when ready. releasePlayer stops and frees the player and then clears the field.
 * loadWordExhibition posts the caller's map as Gson JSON to pad/word/wordExhibition and relays the
 * reply through ExhibitionCallback.
 */
package com.pelnotro.better.module_literacy.impl;

import android.content.Context;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_literacy.contract.WordExhibitionContract;

import java.util.List;
import java.util.Map;

public class ReadAloudPresenter extends ReleasableBase implements WordExhibitionContract.Presenter {
    private CustomIjkExo2MediaPlayer player;


    @Override
    public void preparePlayer(Context context, String url, final PlayerCallback<String> callback) {
        player = new CustomIjkExo2MediaPlayer(context);
        try {
            player.reset();
            player.setDataSource(url);
            player.setOnPreparedListener(mediaPlayer -> {
                // Playback starts and onPrepared is reported only while a player is held, so a
                // releasePlayer that ran during preparation suppresses both.
                if (player != null) {
                    //自动播放音频
                    player.start();
                    callback.onPrepared(mediaPlayer);
                }
            });
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        }
        if (player != null) {
            player.setOnCompletionListener(callback::onCompletion);
        }
    }

    @Override
    public void loadWordExhibition(Map<String, String> data, HttpCallback<List<DataListBean>> callback) {
        HttpManager.defaultIfNull(new HttpRequest("pad/word/wordExhibition")
                .jsonBody(GsonUtils.getGson().toJson(data)))
                .execute(new ExhibitionCallback(this, callback));
    }

    @Override
    public void releasePlayer(PlayerCallback<String> callback) {
        if (player != null) {
            // onRelease is reported before the player is stopped, and the field is then cleared,
            // so repeated calls do nothing.
            callback.onRelease();
            player.stop();
            player.release();
            player = null;
        }
    }
}
