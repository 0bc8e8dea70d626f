/*
 * On each emitted Unit, asks the classify wrong-book page to run addBehavior() and then closes
 * ClassifyWrongBookActivity.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;

class ClassifyWrongBookExitConsumer implements Consumer<kotlin.Unit> {
    final ClassifyWrongBookActivity activity;

    ClassifyWrongBookExitConsumer(ClassifyWrongBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit value) throws Exception {
        // 上报行为日志并结束
        activity.webView.evaluateJavascript("javascript:addBehavior()",new AddBehaviorLogCallback(this));
        // finish() runs as soon as the script is queued and does not wait for
        // AddBehaviorLogCallback, which only logs.
        activity.finish();
    }
}
