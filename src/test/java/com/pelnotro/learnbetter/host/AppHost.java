package com.pelnotro.learnbetter.host;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.pelnotro.better.module_follow.model.FollowModel;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.HttpUrl;
import okhttp3.Request;
import stubserver.StubServer;

/**
 * The host's part of a run here: one stub server for the whole run, and the app's settings
 * pointed at it on this machine: the stored server address, as the debug window writes it, and
 * the HTTP configuration, which also sends the fixed outside addresses (the *.example hosts:
 * study-time heartbeat, pages) to it; and the English scoring service's stored address.
 */
public final class AppHost {
    private static StubServer server;

    private AppHost() {
    }

    public static synchronized StubServer server() throws IOException {
        // A process has one Application, a run one per test: the router, set up once per run,
        // must navigate from this test's.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AppHost.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext",
                RuntimeEnvironment.getApplication());
        if (server == null) {
            server = StubServer.start(0);
            HttpManager.getConfig().addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url();
                if (url.host().endsWith(".example")) {
                    HttpUrl root = HttpUrl.get(server.rootUrl());
                    url = url.newBuilder().scheme(root.scheme()).host(root.host()).port(root.port()).build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            });
        }
        UserPrefs.getInstance().setBaseUrl(server.baseUrl());
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "url").put(FollowModel.SCORE_URL_KEY, server.scoreUrl());
        HttpManager.getConfig().setBaseUrl(server.baseUrl());
        return server;
    }

    /** The token stored as by a sign-in, and the request headers built from it, as the login screen does. */
    public static void signedIn(String token) {
        UserPrefs.getInstance().setToken(token);
        HttpManager.getConfig().setHeaders(HttpHeaders2.buildHeaders(RuntimeEnvironment.getApplication()));
    }
}
