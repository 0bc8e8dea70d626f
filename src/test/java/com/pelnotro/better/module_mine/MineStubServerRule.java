package com.pelnotro.better.module_mine;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** The shown dialog holding this view, once it shows (other dialogs, such as the saved notice, may show over it). */
    static Dialog dialogWith(int viewId) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        assertTrue(Screens.idleUntil(() -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(viewId) != null).findFirst().orElse(null)) != null));
        return found[0];
    }

    @Override
    protected void after() {
        server.stop();
    }
}
