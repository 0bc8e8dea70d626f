/*
 * Retry handler for the error layout: when the network is connected, it reloads the client's saved
 * URL into the captured WebView and shows the loading state.
 */
package com.cybevia.android.lib_common.widget.web;

import android.view.View;

import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.vise.utils.assist.Check;

/**
 * 无网络界面的重试点击：网络可用时重新加载页面
 */
class NoNetClickListener implements View.OnClickListener {
    final EmptyViewWebViewClient webClient;
    final EmptyLayout            layout;

    NoNetClickListener(EmptyViewWebViewClient webClient, EmptyLayout layout) {
        this.webClient = webClient;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // All three conditions must hold; otherwise the click does nothing and the error layout
        // stays on screen.
        if (webClient.webView != null && !Check.isEmpty(webClient.url) && NetworkUtils.isConnected()) {
            webClient.webView.loadUrl(webClient.url);
            if (layout != null) {
                layout.showLoading();
            }
        }
    }
}
