/*
 * Receives the intensive exercise page's JavaScript calls and updates IntensiveExercisesActivity.
 * Verdicts go through CanNextQuestionTask, and the last-question marker sets hasNextQuestion. The
 * option flag sets canSubmit and starts IntensiveOptionThread, and error code "2500" closes the
 * screen.
 */
package com.pelnotro.better.module_textbook.view;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_textbook.R;

import org.json.JSONException;
import org.json.JSONObject;

class IntensiveJsBridge {
    final IntensiveExercisesActivity activity;

    IntensiveJsBridge(IntensiveExercisesActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void canShowNextQuestion(String result) {
        Logger.log(activity.tag, "canShowNextQuestion===>" + result);
        // Posted to the UI thread because bridge calls arrive on another thread and the task
        // changes views.
        activity.runOnUiThread(new CanNextQuestionTask(this, result));
    }

    @JavascriptInterface
    public void getWrongBookDeatilData(String obj) {
        activity.runOnUiThread(() -> {
            Logger.log(activity.tag, "getWrongBookDeatilData===>" + obj);
            if (!TextUtils.isEmpty(obj)) {
                // Only the ending of the text is checked, so any message ending in "true" marks
                // the last question. After that, a passing verdict shows the finish image instead
                // of next-question.
                if (obj.endsWith("true")) {
                    activity.hasNextQuestion = false;
                    activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cantsubmit);
                } else {
                    activity.hasNextQuestion = true;
                }
            }
        });
    }

    @JavascriptInterface
    public void optionStatus(String obj) {
        Logger.log(activity.tag, "optionStatus===>" + obj);
        try {
            JSONObject jsonObj = new JSONObject(obj);
            // A false flag only updates the field; no thread starts.
            activity.canSubmit = jsonObj.getBoolean("checkedFlag");
            if (activity.canSubmit) {
                new IntensiveOptionThread(this).start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getErrorCode(String code) {
        Logger.log("getErrorCode" + code);
        if (code.equals("2500")) {
            activity.finish();
        }
    }
}
