/*
 * Web view client for CommonWebViewActivity that adds the activity's loading indicator on top of
 * the base client's empty-layout handling. It calls showLoading when a page starts loading and
 * hideLoading when the page finishes.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.EmptyViewWebViewClient;

class PageLoadWebViewClient extends EmptyViewWebViewClient {
    final CommonWebViewActivity activity;

    PageLoadWebViewClient(CommonWebViewActivity commonWebViewActivity, Context context, EmptyLayout emptyLayout, String url) {
        super(context, emptyLayout, url);
        this.activity = commonWebViewActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The base class handles the finished page first, and then the activity's loading
        // indicator is hidden.
        super.onPageFinished(webView, url);
        this.activity.hideLoading();
        Logger.log("aaaaa");
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // The base class handles the page start first, and then the activity's loading indicator
        // is shown.
        super.onPageStarted(webView, url, bitmap);
        this.activity.showLoading();
    }
}
