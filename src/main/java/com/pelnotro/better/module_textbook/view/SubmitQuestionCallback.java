/*
 * Receives the value returned by SubmitClick's submitQuestion() script and ignores it without
 * reading.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

class SubmitQuestionCallback implements ValueCallback<String> {
    final SubmitClick owner;

    SubmitQuestionCallback(SubmitClick owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(String value) {

    }

}
