/*
 * WebViewClient for the classify wrong-book page. It keeps the empty-layout handling of
 * EmptyViewWebViewClient, and after each page load finishes it has ClassifyWrongBookActivity
 * request the question list.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.EmptyViewWebViewClient;

class ClassifyWrongBookWebClient extends EmptyViewWebViewClient {

    final ClassifyWrongBookActivity activity;

    ClassifyWrongBookWebClient(ClassifyWrongBookActivity activity, Context context, EmptyLayout emptyLayout, String url) {
        super(context, emptyLayout, url);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The superclass handling runs first, before the activity calls into the page.
        super.onPageFinished(view, url);
        // Runs on every onPageFinished, so a reload or a navigation inside the WebView triggers
        // the request again.
        activity.callWebQuestionList();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }


}
