package com.pelnotro.learnbetter.host;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.cybevia.android.lib_common.socket.WebSocketManager;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.pelnotro.better.module_follow.model.FollowModel;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.HttpUrl;
import okhttp3.Request;
import stubserver.StubServer;

/**
 * The host's part of a run here: one stub server for the whole run, and the app's settings
 * pointed at it on this machine: the stored server address, as the debug window writes it, and
 * the HTTP configuration and Glide's loader, which also send the fixed outside addresses (the
 * *.example hosts: study-time heartbeat, pages; the parent-binding QR codes) to it; and the
 * English scoring service's stored address; and the device's microphone, as a test sets it.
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
                return chain.proceed(request.newBuilder().url(onThisMachine(request.url())).build());
            });
            Glide.get(RuntimeEnvironment.getApplication()).getRegistry()
                    .replace(GlideUrl.class, InputStream.class, new GlideLoader());
        }
        UserPrefs.getInstance().setBaseUrl(server.baseUrl());
        // The sign-in WebSocket: a run's process starts without one, so one an earlier test's splash opened is closed.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "url").put("SocketUrl", server.socketUrl());
        WebSocketManager.getInstance().close();
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "url").put(FollowModel.SCORE_URL_KEY, server.scoreUrl());
        HttpManager.getConfig().setBaseUrl(server.baseUrl());
        return server;
    }

    /** The fixed outside addresses (the *.example hosts, the parent-binding QR codes' host) on the stub server. */
    private static HttpUrl onThisMachine(HttpUrl url) {
        if (!url.host().endsWith(".example") && !url.host().equals("mp.weixin.qq.com")) {
            return url;
        }
        HttpUrl root = HttpUrl.get(server.rootUrl());
        return url.newBuilder().scheme(root.scheme()).host(root.host()).port(root.port()).build();
    }

    /** Glide's own HTTP loader, given those addresses on the stub server. */
    private static final class GlideLoader implements ModelLoader<GlideUrl, InputStream>, ModelLoaderFactory<GlideUrl, InputStream> {
        private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

        @Override
        public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
            HttpUrl url = HttpUrl.parse(model.toStringUrl());
            return http.buildLoadData(url == null ? model : new GlideUrl(onThisMachine(url).toString()), width, height, options);
        }

        @Override
        public boolean handles(GlideUrl model) {
            return true;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
            return this;
        }

        @Override
        public void teardown() {
        }
    }

    /** The token stored as by a sign-in, and the request headers built from it, as the login screen does. */
    public static void signedIn(String token) {
        UserPrefs.getInstance().setToken(token);
        HttpManager.getConfig().setHeaders(HttpHeaders2.buildHeaders(RuntimeEnvironment.getApplication()));
    }

    /** The microphone hears a loud tone (speaking) or nothing. */
    public static void microphone(boolean speaking) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short v = speaking ? (short) (8000 * Math.sin(2 * Math.PI * 440 * sample++ / 16000.0)) : 0;
                    data[i] = (byte) v;
                    data[i + 1] = (byte) (v >> 8);
                }
                return size;
            }
        });
    }
}
