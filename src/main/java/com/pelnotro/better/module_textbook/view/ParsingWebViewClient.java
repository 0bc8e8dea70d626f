/*
 * Extends the empty-view web client for the homework parsing page. It keeps the base page-finished
 * behavior and then logs the web view's content height.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Context;
import android.webkit.WebView;

import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.EmptyViewWebViewClient;

class ParsingWebViewClient extends EmptyViewWebViewClient {
    final HomeworkParsingActivity activity;

    ParsingWebViewClient(HomeworkParsingActivity activity, Context context, EmptyLayout emptyLayout, String url) {
        super(context, emptyLayout, url);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Calling the base first keeps whatever EmptyViewWebViewClient does when a page finishes
        // loading.
        super.onPageFinished(webView, url);
        Logger.log("aaaaa" + activity.webView.getContentHeight());
    }
}
