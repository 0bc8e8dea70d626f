/*
 * A platform WebView subclass that builds itself on a context derived from the caller's context
 * and can seed a cookie carrying shared request parameters. syncCookies clears every stored cookie
 * and adds a deviceType entry to the given map. It then writes the map as JSON, Base64-encodes it,
 * and stores it for the URL as the commonParam cookie, followed by Path and Domain entries, and
 * finally flushes the cookie store.
 */
package com.cybevia.android.lib_common.widget.web;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cybevia.android.lib_common.utils.Logger;

import java.util.Map;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(wrapContext(context));
    }

    public static Context wrapContext(Context context) {
        Context wrappedContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On API 17 and later, the view gets a context created from an empty Configuration
            // object; older versions use the caller's context unchanged.
            wrappedContext = context.createConfigurationContext(new Configuration());
        } else {
            wrappedContext = context;
        }
        return wrappedContext;
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs, 0);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The four-argument WebView constructor takes a privateBrowsing flag, and false is passed
        // here.
        super(wrapContext(context), attrs, defStyleAttr, false);
    }

    public void syncCookies(String url, Map<String, String> map, Context context) {
        /**同步一下cookie*/
        CookieSyncManager.createInstance(context);

        CookieManager cookieManager = CookieManager.getInstance();

        // Clears cookies for every site, not just this URL, before the new values are set.
        cookieManager.removeAllCookie();
        CookieManager.getInstance().setAcceptCookie(true);

        // HTML escaping is off, so characters such as < and = stay literal in the JSON.
        Gson gson = new GsonBuilder()      //防止转译
                .disableHtmlEscaping()
                .create();

        try {
            // This changes the caller's map, which then holds deviceType "0". If put throws, the
            // error is logged and the cookie is built without that entry.
            map.put("deviceType", String.valueOf(0));
        } catch (Exception e) {
            Logger.logError("Error while collect package info", e);
        }

        String json = gson.toJson(map);
        Logger.log("cookies", "json:" + json);

        // NO_WRAP keeps the encoding on one line, so the cookie value has no line breaks; getBytes
        // uses the platform default charset.
        final String enJson = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
        Logger.log("cookies", "enJson:" + enJson);
        cookieManager.setCookie(url, "commonParam=" + enJson);
        // Path为绝对路径
        cookieManager.setCookie(url, "Path=/");
        // domain为cookie适用的域
        cookieManager.setCookie(url, "Domain=.learning-platform.example");
        // Writes the cookies to storage with flush on API 21 and later, or with the older sync
        // manager before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

}
