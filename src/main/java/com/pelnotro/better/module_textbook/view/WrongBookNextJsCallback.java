/*
 * Receives the value returned by WrongBookSubmitClick's nextQuestion() script and ignores it
 * without reading.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

class WrongBookNextJsCallback implements ValueCallback<String> {
    final WrongBookSubmitClick owner;

    WrongBookNextJsCallback(WrongBookSubmitClick owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(String value) {

    }
}
