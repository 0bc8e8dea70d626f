/*
 * Reacts to a successful player initialisation only by writing a fixed log line. The media player
 * and model it is handed are left untouched.
 */
package com.pelnotro.better.lib_middle_video.weight;

import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerInitSuccessListener;
import com.cybevia.android.lib_common.utils.Logger;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerInitListener implements IPlayerInitSuccessListener {
    final BaseVideoActivity activity;

    PlayerInitListener(BaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerInitSuccess(IMediaPlayer iMediaPlayer, GSYModel gsyModel) {
        Logger.log("IPlayerInitSuccessListener");
    }
}
