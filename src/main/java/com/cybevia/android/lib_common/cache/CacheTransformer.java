/*
 * Declares one operation that wraps a source Observable, given cache settings, a key and a type,
 * into CacheResult items.
 */
package com.cybevia.android.lib_common.cache;

import com.cybevia.android.lib_common.http.mode.ApiCache;
import com.cybevia.android.lib_common.http.mode.CacheResult;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public interface CacheTransformer<T> {

    <T> Observable<CacheResult<T>> applyCache(ApiCache apiCache, String key, Observable<T> source, Type type);
}
