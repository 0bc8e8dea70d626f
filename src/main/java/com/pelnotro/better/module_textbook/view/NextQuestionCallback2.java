/*
 * Receives the value returned by the nextQuestion() script that NextQuestionClick runs, and only
 * logs it under the homework activity's tag.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.utils.Logger;

class NextQuestionCallback2 implements ValueCallback<String> {
    final NextQuestionClick parent;

    NextQuestionCallback2(NextQuestionClick parent) {
        this.parent = parent;
    }

    @Override
    public void onReceiveValue(String value) {
        Logger.log(parent.activity.tag, "nextQuestion2===>" + value);
    }

}
