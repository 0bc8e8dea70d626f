/*
 * Runs on the UI thread to apply the page's answer-check verdict to the intensive exercise screen.
 * It sets the submit button image and the optionChecked, finished and canSubmit flags that
 * SubmitClick reads on the next tap, then hides the loading indicator.
 */
package com.pelnotro.better.module_textbook.view;

import com.pelnotro.better.module_textbook.R;

class CanNextQuestionTask implements Runnable {
    final IntensiveJsBridge outer;
    final String result;

    CanNextQuestionTask(IntensiveJsBridge outer, String result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void run() {
        // Only the exact text "true" counts as a pass; any other value clears optionChecked and
        // canSubmit, so the next tap shows the select prompt.
        if (result.equals("true")) {
            if (outer.activity.hasNextQuestion) {
                outer.activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cannextquesion);//下一题
                outer.activity.optionChecked = true;
            } else {
                // Reached on the last question, so the next tap closes the screen.
                outer.activity.finished = true;
                outer.activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_canfinish);//完成
            }
        } else {
            outer.activity.optionChecked = false;
            outer.activity.canSubmit = false;
            if (outer.activity.hasNextQuestion) {
                outer.activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cantsubmit);
            } else {
                outer.activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cantsubmit);
            }
        }
        outer.activity.hideLoading();
    }
}
