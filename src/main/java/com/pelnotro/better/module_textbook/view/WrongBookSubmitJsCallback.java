/*
 * Receives the value returned by WrongBookSubmitClick's submitQuestion() script and discards it
 * without reading.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

class WrongBookSubmitJsCallback implements ValueCallback<String> {
    final WrongBookSubmitClick owner;

    WrongBookSubmitJsCallback(WrongBookSubmitClick owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(String value) {

    }

}
