/*
 * Once goNextQuestion() has run in the wrong-book detail page, scrolls the WebView back to the
 * top, whatever the script returned.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

class ScrollTopCallback implements ValueCallback<String> {

    final WrongBookDetailNextConsumer consumer;

    ScrollTopCallback(WrongBookDetailNextConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onReceiveValue(String value) {
        consumer.activity.webView.scrollTo(0, 0);
    }
}
