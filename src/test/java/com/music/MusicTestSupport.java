package com.music;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.pelnotro.learnbetter.host.AppHost;

import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/** The stub server with the data set's user signed in, and media that plays for three seconds. */
final class MusicTestSupport {
    private MusicTestSupport() {
    }

    static StubServer signedIn() throws Exception {
        StubServer server = AppHost.server();
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs.getInstance().setToken(server.signIn("13800000000"));
        HttpManager.getConfig().setHeaders(HttpHeaders2.buildHeaders(app));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        return server;
    }

    static boolean logged(StubServer server, String path) {
        for (String line : server.log()) {
            if (line.contains(path)) {
                return true;
            }
        }
        return false;
    }
}
