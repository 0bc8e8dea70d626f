/*
 * Drives the intensive exercise submit button through its states using the activity's flags.
 * Depending on them, a tap prompts the user to select, submits the answer, advances to the next
 * question, or closes the screen when finished.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.Logger;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class SubmitClick implements Consumer<Unit> {
    final IntensiveExercisesActivity activity;

    SubmitClick(IntensiveExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // canSubmit false shows a centered "please select" toast. Otherwise a finished screen
        // closes, an unchecked answer is submitted, and a checked one advances.
        if (activity.canSubmit) {
            if (!activity.finished) {
                if (!activity.optionChecked) {
                    Logger.log(activity.tag, "submitQuestion===>");
                    activity.webView.evaluateJavascript("javascript:submitQuestion()", new SubmitQuestionCallback(this));
                } else {
                    activity.webView.evaluateJavascript("javascript:nextQuestion()", new NextQuestionIgnoreCallback(this));
                }
            } else {
                activity.finish();
            }
        } else {
            ToastUtils.showCenter(activity.context, "请选择");
        }
    }
}
