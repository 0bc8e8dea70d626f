/*
 * Handles message 1000 on the homework parsing screen by switching the submit button to its active
 * image. It shows the finish image on the last question and the next-question image otherwise.
 */
package com.pelnotro.better.module_textbook.view;

import android.os.Handler;
import android.os.Message;

import com.pelnotro.better.module_textbook.R;

class HomeworkHandler extends Handler {
    final HomeworkParsingActivity activity;

    HomeworkHandler(HomeworkParsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1000) {
            // Both counters are written by HomeworkJsBridge2.getExercisesItemData.
            if (activity.currentNum == activity.allQuestionNum) {
                activity.submitButton.setImageResource(R.drawable.selector_homework_cansubmit);//完成
            } else {
                activity.submitButton.setImageResource(R.drawable.selector_homework_cannextquesion);//下一题
            }
        }
    }

}
