/*
 * On a throttled homework screen click, asks the page to advance by running its nextQuestion()
 * function. The returned value goes to NextQuestionCallback2 for logging.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class NextQuestionClick implements Consumer<Unit> {
    final HomeworkParsingActivity activity;

    NextQuestionClick(HomeworkParsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.webView.evaluateJavascript("javascript:nextQuestion()", new NextQuestionCallback2(this));
    }

}
