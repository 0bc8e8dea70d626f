/*
 * A WebChromeClient that copies page console output and JavaScript alerts to the app log and
 * drives a progress bar from load progress. Each callback still passes to the superclass, so
 * default handling is unchanged. The bar is optional; with null, only the logging takes effect.
 */
package com.cybevia.android.lib_common.widget.web;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;

public class ProgressWebChromeClient extends WebChromeClient {
    /**
     * The log tag used for alert messages, while console lines use "console".
     */
    private static final String TAG = "MyWebChromeClient";

    private SpringProgressView progressView;//进度条

    public ProgressWebChromeClient(SpringProgressView springProgressView) {
        this.progressView = springProgressView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        // Formats each line as level, message, then source and line number in parentheses.
        Logger.log("console", "[" + message.messageLevel() + "] " + message.message() + "(" + message.sourceId() + ":" + message.lineNumber() + ")");
        return super.onConsoleMessage(message);
    }


    @Override
    public boolean onJsAlert(WebView webview, String url, String message, JsResult result) {
        Logger.log(TAG, message);
        // The alert is only logged here; the superclass result decides how it is shown.
        return super.onJsAlert(webview, url, message, result);
    }

    /**
     * 实现进度条进度的改变
     */
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (progressView != null) {
            // Reaching 100 hides the bar with GONE, so it takes up no space.
            if (100 == newProgress) {
                //隐藏进度条
                progressView.setVisibility(View.GONE);
            } else {
                // A bar hidden at 100 (GONE) or INVISIBLE is made visible again here.
                if (View.VISIBLE != progressView.getVisibility()) {
                    progressView.setVisibility(View.VISIBLE);
                }
                //设置进度
                progressView.setCurrentCount(newProgress);
            }
        }
        super.onProgressChanged(webView, newProgress);
    }
}
