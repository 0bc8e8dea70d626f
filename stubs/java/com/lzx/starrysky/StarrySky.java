// Stand-in for StarrySky's com.lzx.starrysky.StarrySky (entry object of the StarrySky music
// library, not served). No playback service is bound: the player control lives in this process
// and the caller's connection is told it is connected once the main looper runs.
package com.lzx.starrysky;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;

import androidx.lifecycle.MutableLiveData;

import com.lzx.basecode.MainLooper;
import com.lzx.starrysky.control.PlayerControl;
import com.lzx.starrysky.playback.PlaybackStage;

public final class StarrySky {
    private static final MutableLiveData<PlaybackStage> playbackState = new MutableLiveData<>();
    private static PlayerControl playerControl;

    private StarrySky() {
    }

    public static void init(Application application, StarrySkyConfig config, ServiceConnection connection) {
        if (playerControl != null) {
            return;
        }
        playerControl = new PlayerControl(application, config, playbackState);
        if (connection != null) {
            final ComponentName name = new ComponentName(application, StarrySky.class);
            MainLooper.Companion.getInstance().post(() -> connection.onServiceConnected(name, null));
        }
    }

    public static PlayerControl with() {
        if (playerControl == null) {
            throw new NullPointerException("StarrySky.init must run before with()");
        }
        return playerControl;
    }

    public static MutableLiveData<PlaybackStage> playbackState() {
        return playbackState;
    }
}
