package com.cybevia.android.lib_common.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.app.AppContext;
import com.cybevia.android.lib_common.app.LifecycleRegistrar;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.cybevia.android.lib_common.utils.TimerUtils;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Base of the app's Application. It sets up the database, the HTTP layer with the stored server
 * address and headers, the router, and the foreground tracking that drives the study-time
 * heartbeat.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    /** Foreground and background times, in seconds, written by AppStateListener. */
    SharedPreferencesHelper spEyeTime;
    /** The running heartbeat timer; StudyTimeListener disposes it after each report. */
    Disposable heartbeatDisposable;
    /** Heartbeat ticks since the last study-time report. */
    int tickCount;

    public static Context getContext() {
        return instance;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        spEyeTime = new SharedPreferencesHelper(this, "eyeTime");
        AppContext.init(this);
        HttpManager.init(this);
        HttpManager.getConfig().setBaseUrl(UserPrefs.getInstance().getBaseUrl())
                .setGlobalHeaders(HttpHeaders2.buildHeaders(this));
        ARouter.init(this);
        new LifecycleRegistrar().register(this, new AppStateListener(this));
    }

    /**
     * Ticks once a second; StudyTimeListener reports every 180 ticks.
     */
    void startHeartbeat() {
        heartbeatDisposable = TimerUtils.interval(1000L, new StudyTimeListener(this));
    }

    /**
     * GET with the user's token header; the map's entries become query parameters.
     */
    void getWithToken(String url, Map<String, String> params, String token) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(urlBuilder.build()).header("token", token).get().build();
        HttpManager.getOkHttpClient().newCall(request).enqueue(new OpenTimeUpdateCallback(this));
    }
}
