/*
 * Holds process-wide networking objects: an OkHttp builder and the one client built from it, a
 * Retrofit builder, an ApiCache builder and the application Context. It also forwards tag-based
 * cancellation to DisposableManager. Each getter creates its object on first use if init has not
 * already done so. The client is built once, from whatever the OkHttp builder holds at that
 * moment, so builder settings must be applied before the first getOkHttpClient call. The ApiResult
 * helpers hand back the given result unchanged, or a new ErrorResult in place of null.
 */
package com.cybevia.android.lib_common.network;

import android.content.Context;

import com.cybevia.android.lib_common.http.mode.ApiCache;
import com.cybevia.android.lib_common.network.config.HttpConfig;
import com.cybevia.android.lib_common.network.core.DisposableManager;
import com.cybevia.android.lib_common.request.ApiResult;
import com.cybevia.android.lib_common.request.ErrorResult;
import com.cybevia.android.lib_common.utils.AppContextHolder;

import io.reactivex.disposables.Disposable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class HttpManager {

    /**
     * Set either by init or lazily by getContext; once it is non-null, init returns without doing
     * anything.
     */
    private static Context appContext;
    private static OkHttpClient.Builder okHttpBuilder;
    private static Retrofit.Builder retrofitBuilder;
    private static com.cybevia.android.lib_common.http.mode.ApiCache.Builder cacheBuilder;
    private static OkHttpClient okHttpClient;
    private static final HttpConfig config = HttpConfig.getInstance();

    public static HttpConfig getConfig() {
        return config;
    }

    public static void cancelAll() {
        DisposableManager.getInstance().disposeAll();
    }

    /**
     * Despite its name, returns the Disposable that ApiCache.clear() gives back.
     */
    public static Disposable getCacheTransformer(){
        return getApiCache().clear();
    }

    /**
     * Calls build() on the shared builder on every call; clearCache and getCacheTransformer both
     * go through here.
     */
    public static ApiCache getApiCache() {
        return getCacheBuilder().build();
    }

    public static ApiCache.Builder getCacheBuilder(){
        if (cacheBuilder == null) {
            cacheBuilder = new ApiCache.Builder(AppContextHolder.getContext());
        }
        return cacheBuilder;
    }

    public static Context getContext() {
        if (appContext == null) {
            appContext = AppContextHolder.getContext();
        }
        return appContext;
    }

    public static OkHttpClient.Builder getOkHttpBuilder() {
        if (okHttpBuilder == null) {
            okHttpBuilder = new OkHttpClient.Builder();
        }
        return okHttpBuilder;
    }
    
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = getOkHttpBuilder().build();
        }
        return okHttpClient;
    }

    public static Retrofit.Builder getRetrofitBuilder() {
        if (retrofitBuilder == null) {
            retrofitBuilder = new Retrofit.Builder();
        }
        return retrofitBuilder;
    }

    /**
     * Ignored when context is null or a Context is already held, including one fetched earlier by
     * getContext. It replaces the three builders, so settings put on builders from earlier getter
     * calls are dropped, while an okHttpClient already built is kept.
     */
    public static void init(Context context) {
        if (appContext != null || context == null) {
            return;
        }
        // Only the application Context is stored, so this static field holds no Activity.
        appContext = context.getApplicationContext();
        okHttpBuilder = new OkHttpClient.Builder();
        retrofitBuilder = new Retrofit.Builder();
        cacheBuilder = new com.cybevia.android.lib_common.http.mode.ApiCache.Builder(appContext);
    }

    public static ApiResult defaultIfNull(ApiResult data) {
        return data != null ? data : new ErrorResult("");
    }

    /** The same as defaultIfNull, under the other names callers use. */
    public static ApiResult with(ApiResult request) {
        return defaultIfNull(request);
    }

    public static ApiResult execute(ApiResult request) {
        return defaultIfNull(request);
    }

    public static ApiResult newRequest(ApiResult request) {
        return defaultIfNull(request);
    }

    public static ApiResult request(ApiResult request) {
        return defaultIfNull(request);
    }

    public static ApiResult newCall(ApiResult request) {
        return defaultIfNull(request);
    }

    public static ApiResult create(ApiResult request) {
        return defaultIfNull(request);
    }

    /** The shared configuration, as getConfig. */
    public static HttpConfig getInstance() {
        return config;
    }

    /**
     * Registers the disposable under tag for a later disposeByTag or cancelAll;
     * DisposableManager.put decides what happens on a repeated tag.
     */
    public static void put(Object tag, Disposable disposable){
        DisposableManager.getInstance().put(tag, disposable);
    }

    public static void disposeByTag(Object tag) {
        DisposableManager.getInstance().dispose(tag);
    }

    public static void clearCache(String url) {
        getApiCache().remove(url);
    }

}
