/*
 * Receives the result of the page's addBehavior() script on the classify wrong-book exit and only
 * logs it under the activity's tag.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.utils.Logger;

class AddBehaviorLogCallback implements ValueCallback<String> {
    final ClassifyWrongBookExitConsumer consumer;

    AddBehaviorLogCallback(ClassifyWrongBookExitConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onReceiveValue(String value) {
        // The value is the script's result as a JSON-encoded string, logged as is.
        Logger.debug(consumer.activity.tag, "addBehavior===>" + value);
    }
}
