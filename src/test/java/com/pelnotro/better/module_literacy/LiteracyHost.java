package com.pelnotro.better.module_literacy;

import com.pelnotro.learnbetter.host.AppHost;

import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/** The stub server with the data set's user signed in, and sounds that play for a second. */
public final class LiteracyHost {
    private LiteracyHost() {
    }

    public static StubServer signedIn() throws Exception {
        StubServer server = AppHost.server();
        AppHost.signedIn(server.signIn("13800000000"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 10));
        return server;
    }
}
