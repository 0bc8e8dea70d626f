package com.cybevia.android.lib_common.http.mode;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** Keeps the cookies the server sets, per host, for the life of the process. */
public class ApiCookie implements CookieJar {
    private final Map<String, List<Cookie>> cookies = new ConcurrentHashMap<>();

    public ApiCookie(Context context) {
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        synchronized (cookies) {
            List<Cookie> merged = new ArrayList<>();
            List<Cookie> old = cookies.get(url.host());
            if (old != null) {
                for (Cookie c : old) {
                    boolean replaced = false;
                    for (Cookie n : list) {
                        if (n.name().equals(c.name()) && n.domain().equals(c.domain())
                                && n.path().equals(c.path())) {
                            replaced = true;
                            break;
                        }
                    }
                    if (!replaced) {
                        merged.add(c);
                    }
                }
            }
            merged.addAll(list);
            cookies.put(url.host(), merged);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        return list != null ? list : new ArrayList<>();
    }
}
