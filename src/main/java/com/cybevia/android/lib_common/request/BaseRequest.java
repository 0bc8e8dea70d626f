/*
 * Holds the per-request settings of an HTTP call in a fluent builder, where each setter returns
 * this, cast to the subclass type R, for chaining. initConfig fills the missing entries of the
 * shared HttpManager config with defaults and applies them to the shared Retrofit and OkHttp
 * builders. It must run before buildRetrofit, which reads config. buildRetrofit then derives a
 * client from the shared OkHttpClient, adds this request's interceptors, headers, timeouts and
 * cache, and builds a Retrofit from it. The two resolve methods read the generic arguments of a
 * subclass to find the type to parse.
 */
package com.cybevia.android.lib_common.request;

import com.vise.utils.assist.SSLUtil;
import com.cybevia.android.lib_common.http.header.HttpHeaders;
import com.cybevia.android.lib_common.http.interceptor.HeaderInterceptor;
import com.cybevia.android.lib_common.http.interceptor.ProgressInterceptor;
import com.cybevia.android.lib_common.http.mode.ApiCookie;
import com.cybevia.android.lib_common.http.mode.DefaultBaseUrl;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.ProgressCallback;
import com.cybevia.android.lib_common.network.config.HttpConfig;
import com.cybevia.android.lib_common.network.core.ApiConstants;
import com.cybevia.android.lib_common.utils.Logger;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** 基础请求 */
public abstract class BaseRequest<R extends BaseRequest> {
    /**
     * Only initConfig assigns this, and buildRetrofit dereferences it without a null check, so
     * initConfig has to run first.
     */
    protected HttpConfig config;

    /**
     * buildRetrofit adds these to the client's application chain and the next list to its network
     * chain, in insertion order. The add methods skip null.
     */
    protected List<Interceptor> interceptors = new ArrayList<>();
    protected List<Interceptor> networkInterceptors = new ArrayList<>();

    /**
     * In buildRetrofit, global headers are merged into this set, and the set is sent through a
     * HeaderInterceptor only when it is non-empty.
     */
    protected HttpHeaders headers = new HttpHeaders();

    /**
     * Timeouts are in milliseconds, because buildRetrofit applies them with TimeUnit.MILLISECONDS.
     * 5 * 1000 gives 5000 ms, or 5 s. A value of 0 or less is skipped there, so the derived client
     * keeps its own value.
     */
    protected long connectTimeout = 5 * 1000;
    protected long readTimeout = 5 * 1000;
    protected long writeTimeout = 5 * 1000;

    protected Retrofit retrofit;
    protected ProgressCallback progressCallback;
    protected String baseUrl;
    protected boolean cacheEnabled;
    protected Object tag;

    /**
     * A null argument is ignored and the previous value stays. If baseUrl is still null at build
     * time, buildRetrofit falls back to the shared Retrofit builder.
     */
    public R setBaseUrl(String baseUrl) {
        if (baseUrl != null) {
            this.baseUrl = baseUrl;
        }
        return (R) this;
    }

    public R removeHeader(String name) {
        headers.remove(name);
        return (R) this;
    }

    public R setTag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public R addHeader(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * The int is widened into the long field and read as milliseconds, so 3000 means 3 s.
     */
    public R setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    public R setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return (R) this;
    }

    /**
     * Merges the map into the existing header set instead of replacing it, unlike setHeaders.
     */
    public R addHeaders(Map<String, String> headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R addNetworkInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            networkInterceptors.add(interceptor);
        }
        return (R) this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Replaces the whole header set, including any headers added before. A null argument is
     * ignored.
     */
    public R setHeaders(HttpHeaders headers) {
        if (headers != null) {
            this.headers = headers;
        }
        return (R) this;
    }

    /**
     * Builds this request's Retrofit from a copy of the shared client's builder. The steps run in
     * order: headers, interceptors, timeouts, cache, then the Retrofit itself. The result goes
     * into the retrofit field.
     */
    protected void buildRetrofit() {
        // OkHttp's newBuilder starts from the shared client's settings, so the changes below
        // affect only the client built here.
        OkHttpClient.Builder okHttpBuilder = HttpManager.getOkHttpClient().newBuilder();
        if (config.getGlobalHeaders() != null) {
            // Global headers join this request's own set, so the single HeaderInterceptor below
            // sends both.
            headers.put(config.getGlobalHeaders());
        }
        if (!interceptors.isEmpty()) {
            for (Interceptor interceptor : interceptors) {
                okHttpBuilder.addInterceptor(interceptor);
            }
        }
        if (!networkInterceptors.isEmpty()) {
            for (Interceptor interceptor : networkInterceptors) {
                okHttpBuilder.addNetworkInterceptor(interceptor);
            }
        }
        // This reads the backing map directly, and an empty map adds no interceptor.
        if (headers.headersMap.size() > 0) {
            okHttpBuilder.addInterceptor(new HeaderInterceptor(headers.headersMap));
        }

        // It is added after the caller's network interceptors, so theirs run before it on the way
        // out.
        if (progressCallback != null) {
            okHttpBuilder.addNetworkInterceptor(new ProgressInterceptor(progressCallback));
        }

        if (connectTimeout > 0) {
            okHttpBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            okHttpBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout > 0) {
            okHttpBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }

        // The per-request flag, like initConfig, creates the cache lazily in config.getCacheDir(),
        // which initConfig fills. If the Cache constructor throws, the error is logged, getCache()
        // stays as it was, and a null cache there leaves this client without one.
        if (cacheEnabled) {
            try {
                if (config.getCache() == null) {
                    config.setCache(new Cache(config.getCacheDir(), ApiConstants.NetworkConfig.CACHE_SIZE));
                }
                config.setInternalCache(config.getCache());
                config.setResponseCache(config.getCache());
            } catch (Exception e) {
                Logger.error("Could not create http cache" + e);
            }
            okHttpBuilder.cache(config.getCache());
        }

        // With a request base URL, a fresh Retrofit builder is filled from config. Without one,
        // the shared builder, already given its base URL and factories in initConfig, receives
        // this client.
        if (baseUrl != null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            // initConfig fills in Gson and RxJava2 defaults for the converter and call adapter
            // factories, so after it runs these two are set.
            if (config.getConverterFactory() != null) {
                retrofitBuilder.addConverterFactory(config.getConverterFactory());
            }
            if (config.getCallAdapterFactory() != null) {
                retrofitBuilder.addCallAdapterFactory(config.getCallAdapterFactory());
            }
            if (config.getCallFactory() != null) {
                retrofitBuilder.callFactory(config.getCallFactory());
            }
            // The hostname verifier comes from config when one is set; otherwise the shared client's is kept.
            if (config.getHostnameVerifier() != null) {
                okHttpBuilder.hostnameVerifier(config.getHostnameVerifier());
            }
            retrofitBuilder.client(okHttpBuilder.build());
            retrofit = retrofitBuilder.build();
        } else {
            HttpManager.getRetrofitBuilder().client(okHttpBuilder.build());
            retrofit = HttpManager.getRetrofitBuilder().build();
        }

    }

    public R setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return (R) this;
    }

    public R setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return (R) this;
    }

    public R addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
        return (R) this;
    }
    /**
     * Fills each missing config value with a default, then copies the values onto the shared
     * Retrofit and OkHttp builders from HttpManager. Each default is stored back into config, so
     * the same value is reused on the next call.
     */
    protected void initConfig() {
        config = HttpManager.getConfig();

        if (config.getBaseUrl() == null) {
            config.setBaseUrl(DefaultBaseUrl.get());
        }
        HttpManager.getRetrofitBuilder().baseUrl(config.getBaseUrl());

        if(config.getConverterFactory() == null){
            config.setConverterFactory(GsonConverterFactory.create());
        }
        HttpManager.getRetrofitBuilder().addConverterFactory(config.getConverterFactory());

        if(config.getCallAdapterFactory() == null){
            config.setCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        HttpManager.getRetrofitBuilder().addCallAdapterFactory(config.getCallAdapterFactory());

        if(config.getCallFactory() != null){
            HttpManager.getRetrofitBuilder().callFactory(config.getCallFactory());
        }

        if (config.getHostnameVerifier() != null) {
            HttpManager.getOkHttpBuilder().hostnameVerifier(config.getHostnameVerifier());
        }

        if (config.getSslParams() == null) {
            config.setSslParams(SSLUtil.getSslSocketFactory(null, null, null));
        }

        if (config.getConnectionPool() == null) {
            // OkHttp's ConnectionPool(5, 8, SECONDS) keeps at most 5 idle connections, each for up
            // to 8 seconds.
            config.setConnectionPool(new ConnectionPool(5, 8, TimeUnit.SECONDS));
        }
        HttpManager.getOkHttpBuilder().connectionPool(config.getConnectionPool());


        // A cookie jar is created only when cookies are enabled and none is set, and it is
        // attached only when cookies are enabled.
        if (config.isCookieEnabled() && config.getCookieJar() == null) {
            config.setCookieJar(new ApiCookie(HttpManager.getContext()));
        }
        if (config.isCookieEnabled()) {
            HttpManager.getOkHttpBuilder().cookieJar(config.getCookieJar());
        }

        // This must come before the cache creation below and before buildRetrofit, since both
        // build the Cache in this directory.
        if (config.getCacheDir() == null) {
            config.setCacheDir(new File(HttpManager.getContext().getCacheDir(), "http_cache"));
        }

        if (config.isCacheEnabled()) {
            try {
                if (config.getCache() == null) {
                    config.setCache(new Cache(config.getCacheDir(), ApiConstants.NetworkConfig.CACHE_SIZE));
                }
                config.setInternalCache(config.getCache());
                config.setResponseCache(config.getCache());
            } catch (Exception e) {
                Logger.error("Could not create http cache" + e);
            }
        }

        // This attaches any cache in config, including one created earlier by a per-request
        // buildRetrofit, even when the global flag is off.
        if (config.getCache() != null) {
            HttpManager.getOkHttpBuilder().cache(config.getCache());
        }
        // These fixed 60 s timeouts apply to the shared builder. buildRetrofit sets its own on its
        // derived client whenever they are positive.
        HttpManager.getOkHttpBuilder().connectTimeout(60L, TimeUnit.SECONDS);
        HttpManager.getOkHttpBuilder().writeTimeout(60L, TimeUnit.SECONDS);
        HttpManager.getOkHttpBuilder().readTimeout(60L, TimeUnit.SECONDS);
    }

    /**
     * The class of t must directly extend a parameterized type, such as an anonymous new
     * X<Foo>(){}; otherwise the cast throws ClassCastException. A single argument is returned as
     * is, so X<List<Foo>> gives List<Foo>. With two or more arguments, the first must itself be
     * parameterized and its first argument is returned: X<List<Foo>, Bar> gives Foo, and X<Foo,
     * Bar> throws IllegalStateException.
     */
    protected <T> Type resolveEntityType(T t) {
        //通过反射拿到泛型 解决数据解析 直接返回需要json解析的实体类
        Type type = t.getClass().getGenericSuperclass();
        Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
        Type finalNeedType = typeArguments[0];
        if (typeArguments.length > 1) {
            //检测是否有填写了泛型参数
            if (!(finalNeedType instanceof ParameterizedType)) {
                throw new IllegalStateException("没有填写泛型参数");
            }
            //拿到泛型参数的第一个类型参数
            finalNeedType = ((ParameterizedType) finalNeedType).getActualTypeArguments()[0];
        }
        return finalNeedType;
    }

    /**
     * Works like resolveEntityType, but also unwraps a single parameterized argument: X<List<Foo>>
     * gives Foo, X<Foo> gives Foo, and X<List<Foo>, Bar> gives Foo.
     */
    protected <T> Type resolveType(T t) {
        //通过反射拿到泛型 解决数据解析 直接返回需要json解析的实体类
        Type type = t.getClass().getGenericSuperclass();
        Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
        Type finalNeedType = typeArguments[0];
        if (typeArguments.length > 1) {
            //检测是否有填写了泛型参数
            if (!(finalNeedType instanceof ParameterizedType)) {
                throw new IllegalStateException("没有填写泛型参数");
            }
            //拿到泛型参数的第一个类型参数
            finalNeedType = ((ParameterizedType) finalNeedType).getActualTypeArguments()[0];
        } else {
            if (finalNeedType instanceof ParameterizedType) {
                //拿到泛型参数的第一个类型参数
                finalNeedType = ((ParameterizedType) finalNeedType).getActualTypeArguments()[0];
            }
        }
        return finalNeedType;
    }

}
