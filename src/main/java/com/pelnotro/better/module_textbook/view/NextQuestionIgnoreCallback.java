/*
 * Receives the value returned by SubmitClick's nextQuestion() script and discards it; the owner
 * reference is only stored.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

class NextQuestionIgnoreCallback implements ValueCallback<String> {
    final SubmitClick owner;

    NextQuestionIgnoreCallback(SubmitClick owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(String value) {

    }
}
