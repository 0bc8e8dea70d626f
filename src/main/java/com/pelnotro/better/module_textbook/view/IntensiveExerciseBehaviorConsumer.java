/*
 * On each emitted Unit, runs the page's addBehavior() in the WebView of
 * ClassifyIntenSiveExerciseActivity. The activity is left open here; FinishAfterBehaviorCallback
 * closes it once the script returns.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;

class IntensiveExerciseBehaviorConsumer implements Consumer<kotlin.Unit> {
    final ClassifyIntenSiveExerciseActivity activity;

    IntensiveExerciseBehaviorConsumer(ClassifyIntenSiveExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit value) throws Exception {
        activity.webView.evaluateJavascript("javascript:addBehavior()",new FinishAfterBehaviorCallback(this));
    }
}
