package com.pelnotro.better.module_mine;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The stub server on this machine, with the data set's user signed in as the app stores it. */
public class MineStubServerRule extends ExternalResource {
    StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0);
        UserPrefs.getInstance().setBaseUrl(server.baseUrl());
        UserPrefs.getInstance().setToken(server.signIn("13800000000"));
        HttpManager.getConfig().setBaseUrl(server.baseUrl())
                .setHeaders(HttpHeaders2.buildHeaders(RuntimeEnvironment.getApplication()));
    }

    @Override
    protected void after() {
        server.stop();
    }
}
