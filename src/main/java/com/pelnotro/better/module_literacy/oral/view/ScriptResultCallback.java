/*
 * Receives the result of a JavaScript call made by the details page's web client and ignores the
 * returned value.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.webkit.ValueCallback;

class ScriptResultCallback implements ValueCallback<String> {
    final OralCalculationDetailsActivity.QuestionWebViewClient client;

    ScriptResultCallback(OralCalculationDetailsActivity.QuestionWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onReceiveValue(String value) {

    }
}
