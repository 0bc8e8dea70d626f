/*
 * A WebViewClient that covers the page with an error layout when loading fails or when a matched
 * URL is requested. The constructor gives the layout a retry listener that reads this client's
 * webView and url fields. webView is captured from the first callback that supplies a view, so
 * retry has nothing to reload until a callback has run.
 */
package com.cybevia.android.lib_common.widget.web;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cybevia.android.lib_common.widget.EmptyLayout;

public  class EmptyViewWebViewClient extends WebViewClient {
    private Context context;
    private EmptyLayout emptyLayout;//失败的界面
    /**
     * Null until the first callback that passes a view; the retry listener reads it directly.
     */
    WebView      webView;
    String url;

    public EmptyViewWebViewClient(Context context, EmptyLayout emptyLayout, String url) {
        this.emptyLayout = emptyLayout;
        this.context = context;
        this.url = url;
        if (emptyLayout != null) {
            // The retry button is wired only when a layout was given; with no layout, errors are
            // ignored silently.
            emptyLayout.setNoNetBtnClick(new NoNetClickListener(this, emptyLayout));
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUr) {
        if (webView == null) {
            webView = view;
        }
        view.loadUrl("about:blank"); // 避免出现默认的错误界面

        // Shows the overlay on the captured view, which is the first one this client saw.
        showErrorView(webView);

        super.onReceivedError(view, errorCode, description, failingUr);
    }

    @Override
    public void onReceivedHttpError(
            WebView view,
            WebResourceRequest request,
            WebResourceResponse errorResponse
    ) {
        // HTTP errors only capture the view; no error layout is shown for them.
        if (webView == null) {
            webView = view;
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The request-based error callback only delegates, so the overlay comes from the older
        // callback above.
        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (webView == null) {
            webView = view;
        }
        // Returning true stops the WebView from navigating to a URL containing this string; the
        // error layout is shown instead.
        if (url.contains("tbopen://m.taobao.com")) {
            showErrorView(webView);
            return true;
        } else {
            /* 加载的url地址 */
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    //显示错误页面
    private void showErrorView(View view) {
        try {
            // Does nothing when either the layout or the view is missing.
            if (emptyLayout != null && view != null) {
                emptyLayout.attachToView(view);
                emptyLayout.showError();
                emptyLayout.setBackgroundColor(Color.WHITE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
