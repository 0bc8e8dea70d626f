package com.cybevia.android.lib_common.http.interceptor;

import com.cybevia.android.lib_common.network.progress.ProgressListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Download progress listeners by key, read by ProgressResponseBody. */
public class ProgressListenerRegistry {
    public static final Map<String, ProgressListener> listeners = new ConcurrentHashMap<>();
}
