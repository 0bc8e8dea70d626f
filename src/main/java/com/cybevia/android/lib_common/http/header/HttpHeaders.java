package com.cybevia.android.lib_common.http.header;

import java.util.LinkedHashMap;
import java.util.Map;

/** Headers of one request; HeaderInterceptor sends headersMap. */
public class HttpHeaders {
    public Map<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public void put(Map<String, String> headers) {
        if (headers != null) {
            headersMap.putAll(headers);
        }
    }

    public void remove(String key) {
        headersMap.remove(key);
    }
}
