package com.cybevia.android.lib_common.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Common settings of the app's web pages: JavaScript and DOM storage on, the page fitted to the
 * view width, mixed content blocked, and an optional text zoom in percent.
 */
public class WebViewHelper {

    @SuppressLint("SetJavaScriptEnabled")
    public static void setup(WebView webView, Context context, int textZoom) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDefaultTextEncodingName("UTF-8");
        if (textZoom > 0) {
            settings.setTextZoom(textZoom);
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    public static void setup(WebView webView, Context context) {
        setup(webView, context, 0);
    }

    public static void setUp(WebView webView, Context context, int textZoom) {
        setup(webView, context, textZoom);
    }

    public static void setUp(WebView webView, Context context) {
        setup(webView, context, 0);
    }

    public static void init(WebView webView, Context context) {
        setup(webView, context, 0);
    }

    public static void initSettings(WebView webView, Context context) {
        setup(webView, context, 0);
    }

    public static void initWebView(WebView webView, Context context) {
        setup(webView, context, 0);
    }
}
