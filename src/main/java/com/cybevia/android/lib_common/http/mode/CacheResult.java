package com.cybevia.android.lib_common.http.mode;

/** Result type of CacheTransformer.applyCache: a value of T read from the cache or the network. */
public class CacheResult<T> {
}
