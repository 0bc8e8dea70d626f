/*
 * On message 1000, sets the intensive exercise submit button to its active or inactive image
 * according to canSubmit. That flag is written by IntensiveJsBridge.optionStatus and
 * CanNextQuestionTask; other message codes are ignored.
 */
package com.pelnotro.better.module_textbook.view;

import android.os.Handler;
import android.os.Message;

import com.pelnotro.better.module_textbook.R;

class IntensiveHandler extends Handler {
    final IntensiveExercisesActivity activity;

    IntensiveHandler(IntensiveExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1000) {
            if (activity.canSubmit) {
                activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cansubmit);
            } else {
                activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cantsubmit);
            }
        }
    }

}
