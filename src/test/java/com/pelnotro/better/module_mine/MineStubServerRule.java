package com.pelnotro.better.module_mine;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.pelnotro.learnbetter.host.AppHost;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A fresh stub server on this machine, with the data set's user signed in as the app stores it. */
public class MineStubServerRule extends ExternalResource {
    StubServer server;
    private String token;

    @Override
    protected void before() throws Throwable {
        AppHost.server();
        server = StubServer.start(0);
        token = server.signIn("13800000000");
        UserPrefs.getInstance().setBaseUrl(server.baseUrl());
        UserPrefs.getInstance().setToken(token);
        HttpManager.getConfig().setBaseUrl(server.baseUrl())
                .setHeaders(HttpHeaders2.buildHeaders(RuntimeEnvironment.getApplication()));
    }

    /** Sends one request as the signed-in user, as another screen of the app would (path and query under the API). */
    void call(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        connection.setRequestProperty("token", token);
        connection.getInputStream().close();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
