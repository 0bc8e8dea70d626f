/*
 * Toggles playback on a tap. When the network is connected it pauses or resumes the StarrySky
 * player; otherwise it leaves playback as it is and shows a short toast.
 */
package com.music;

import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class PlayToggleConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    PlayToggleConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        // The connection is checked first, so with no network even pausing a track that is playing
        // is not done.
        if (NetworkUtils.isConnected()) {
            // The current isPlaying state decides whether pauseMusic() or restoreMusic() is called.
            if (com.lzx.starrysky.StarrySky.with().isPlaying()) {
                com.lzx.starrysky.StarrySky.with().pauseMusic();
            } else {
                com.lzx.starrysky.StarrySky.with().restoreMusic();
            }
        } else {
            ToastUtils.showShort(activity, "当前网络不太好哦");
        }
    }
}
