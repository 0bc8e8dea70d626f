/*
 * On each emitted Unit, closes WrongBookDetailActivity if firstQuestion is clear. Otherwise it
 * runs goNextQuestion() in the page, and ScrollTopCallback then scrolls to the top.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;

class WrongBookDetailNextConsumer implements Consumer<kotlin.Unit> {
    final WrongBookDetailActivity activity;

    WrongBookDetailNextConsumer(WrongBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit value) throws Exception {
        // The flag is whatever WrongBookDetailJsBridge last set on the UI thread.
        if (!activity.firstQuestion){
            activity.finish();
        }else {
            activity.webView.evaluateJavascript("javascript:goNextQuestion()",new ScrollTopCallback(this));
        }
    }
}
