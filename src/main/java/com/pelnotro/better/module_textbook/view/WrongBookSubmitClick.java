/*
 * Picks the action of the wrong-book submit button from WrongBookActivity's canSubmit, finished
 * and optionChecked flags.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.toast.ToastUtils;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class WrongBookSubmitClick implements Consumer<Unit> {
    final WrongBookActivity activity;

    WrongBookSubmitClick(WrongBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // The checks run in order. canSubmit false gives the "please select" toast first, then
        // finished closes the screen, and only then does optionChecked choose between
        // submitQuestion() and nextQuestion().
        if (activity.canSubmit) {
            if (activity.finished) {
                activity.finish();
            } else {
                if (!activity.optionChecked) {
                    activity.webView.evaluateJavascript("javascript:submitQuestion()", new WrongBookSubmitJsCallback(this));
                } else {
                    activity.webView.evaluateJavascript("javascript:nextQuestion()", new WrongBookNextJsCallback(this));
                }
            }
        } else {
            ToastUtils.showCenter(activity.context, "请选择");
        }
    }

}
