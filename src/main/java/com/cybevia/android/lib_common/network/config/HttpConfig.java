package com.cybevia.android.lib_common.network.config;

import com.cybevia.android.lib_common.network.HttpManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * 全局网络配置. Unset values are filled with defaults by BaseRequest.initConfig on each request.
 */
public class HttpConfig {
    private static final HttpConfig instance = new HttpConfig();

    private String baseUrl;
    private Map<String, String> globalHeaders;
    private Cache cache;
    private Cache internalCache;
    private Cache responseCache;
    private File cacheDir;
    private boolean cacheEnabled;
    private boolean cookieEnabled;
    private CookieJar cookieJar;
    private CallAdapter.Factory callAdapterFactory;
    private Converter.Factory converterFactory;
    private Call.Factory callFactory;
    private ConnectionPool connectionPool;
    private HostnameVerifier hostnameVerifier;
    private SSLSocketFactory sslParams;

    private HttpConfig() {
    }

    public static HttpConfig getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Relative request paths such as "user/login" are resolved against it, so it must end with "/". */
    public HttpConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public Map<String, String> getGlobalHeaders() {
        return globalHeaders;
    }

    /** Replaces the headers sent with every request. */
    public HttpConfig setGlobalHeaders(Map<String, String> headers) {
        this.globalHeaders = headers == null ? null : new HashMap<>(headers);
        return this;
    }

    public HttpConfig setHeaders(Map<String, String> headers) {
        return setGlobalHeaders(headers);
    }

    /** Same as setHeaders; RegisterFragment calls it to reset the headers after storing the token. */
    public HttpConfig resetHeaders(Map<String, String> headers) {
        return setGlobalHeaders(headers);
    }

    /** Adds to (or overwrites entries of) the headers sent with every request. */
    public HttpConfig addHeaders(Map<String, String> headers) {
        if (globalHeaders == null) {
            globalHeaders = new HashMap<>();
        }
        if (headers != null) {
            globalHeaders.putAll(headers);
        }
        return this;
    }

    /** Goes to the shared client builder, so it only reaches clients built after this call. */
    public HttpConfig addInterceptor(Interceptor interceptor) {
        HttpManager.getOkHttpBuilder().addInterceptor(interceptor);
        return this;
    }

    public HttpConfig addNetworkInterceptor(Interceptor interceptor) {
        HttpManager.getOkHttpBuilder().addNetworkInterceptor(interceptor);
        return this;
    }

    public OkHttpClient.Builder getOkHttpBuilder() {
        return HttpManager.getOkHttpBuilder();
    }

    public Cache getCache() {
        return cache;
    }

    public void setCache(Cache cache) {
        this.cache = cache;
    }

    public void setInternalCache(Cache internalCache) {
        this.internalCache = internalCache;
    }

    public void setResponseCache(Cache responseCache) {
        this.responseCache = responseCache;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isCookieEnabled() {
        return cookieEnabled;
    }

    public CookieJar getCookieJar() {
        return cookieJar;
    }

    public void setCookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    public CallAdapter.Factory getCallAdapterFactory() {
        return callAdapterFactory;
    }

    public void setCallAdapterFactory(CallAdapter.Factory callAdapterFactory) {
        this.callAdapterFactory = callAdapterFactory;
    }

    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }

    public void setConverterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
    }

    public Call.Factory getCallFactory() {
        return callFactory;
    }

    public ConnectionPool getConnectionPool() {
        return connectionPool;
    }

    public void setConnectionPool(ConnectionPool connectionPool) {
        this.connectionPool = connectionPool;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    public SSLSocketFactory getSslParams() {
        return sslParams;
    }

    public void setSslParams(SSLSocketFactory sslParams) {
        this.sslParams = sslParams;
    }
}
