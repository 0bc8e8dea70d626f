package com.cybevia.android.lib_common.http.mode;

import android.content.Context;

import com.cybevia.android.lib_common.network.HttpManager;

import java.util.Iterator;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Cache;

/** Access to the response cache held by HttpConfig (present only when caching is enabled). */
public class ApiCache {

    /** Empties the cache on an io thread. */
    public Disposable clear() {
        return Observable.fromCallable(() -> {
            Cache cache = HttpManager.getConfig().getCache();
            if (cache != null) {
                cache.evictAll();
            }
            return true;
        }).subscribeOn(Schedulers.io()).subscribe(done -> { }, Throwable::printStackTrace);
    }

    /** Drops the cached response of one URL. */
    public void remove(String url) {
        Cache cache = HttpManager.getConfig().getCache();
        if (cache == null) {
            return;
        }
        try {
            for (Iterator<String> urls = cache.urls(); urls.hasNext(); ) {
                if (urls.next().equals(url)) {
                    urls.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public ApiCache build() {
            return new ApiCache();
        }
    }
}
