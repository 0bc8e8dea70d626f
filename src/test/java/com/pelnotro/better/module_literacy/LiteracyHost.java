package com.pelnotro.better.module_literacy;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.pelnotro.learnbetter.host.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/** The stub server with the data set's user signed in, and sounds that play for a second. */
public final class LiteracyHost {
    private LiteracyHost() {
    }

    public static StubServer signedIn() throws Exception {
        StubServer server = AppHost.server();
        UserPrefs.getInstance().setToken(server.signIn("13800000000"));
        HttpManager.getConfig().setHeaders(HttpHeaders2.buildHeaders(RuntimeEnvironment.getApplication()));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 10));
        return server;
    }
}
