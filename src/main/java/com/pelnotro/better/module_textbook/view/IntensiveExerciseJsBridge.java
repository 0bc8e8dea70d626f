/*
 * JavaScript bridge for the intensive-exercise page. Both methods parse a JSON message and write
 * the exercise id and course number into shared fields of ClassifyIntenSiveExerciseActivity.
 * getIntensiveExercisesDetail then opens IntensiveExercisesActivity with a practice page address.
 * getQuestionId only switches the start button image on the UI thread, depending on whether the id
 * is zero.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_textbook.R;

import org.json.JSONException;
import org.json.JSONObject;

class IntensiveExerciseJsBridge {
    final ClassifyIntenSiveExerciseActivity activity;

    IntensiveExerciseJsBridge(ClassifyIntenSiveExerciseActivity activity) {
        this.activity = activity;
    }

    /**
     * Page script calls this on a WebView background thread, and startActivity is called directly
     * from that thread.
     */
    @JavascriptInterface
    public void getIntensiveExercisesDetail(String msg) {
        Logger.debug("getIntensiveExercisesDetail=======" + msg);
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // If courseCurrent is missing, getInt throws after exerciseId has already been
                // overwritten. In that case the fields are left half-updated and nothing opens.
                activity.exerciseId = jsonObject.getInt("id");
                activity.courseCurrent = jsonObject.getInt("courseCurrent");
                Intent intent = new Intent(activity.context,IntensiveExercisesActivity.class);
                // Example: id 12 and courseCurrent 3 give the query id=12&courseCurrent=3.
                String url = "http://app.example/intensivePractice?id="+activity.exerciseId+"&courseCurrent="+activity.courseCurrent;
                intent.putExtra("exerciseDetailUrl", url);
                activity.startActivity(intent);
            } catch (JSONException e) {
            }
        }
    }


    @JavascriptInterface
    public void getQuestionId(String msg) {
        Logger.debug("getQuestionId=======" + msg);
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                activity.exerciseId = jsonObject.getInt("id");
                // The course number is read from the "courseId" key, but it lands in the same
                // courseCurrent field.
                activity.courseCurrent = jsonObject.getInt("courseId");
                // The image change is posted to the UI thread. The lambda reads the shared field
                // when it runs, so a later message that arrives first decides the image.
                activity.runOnUiThread(() -> {
                    // An id of 0 shows the cannot-start image; any other value shows the start
                    // image.
                    if (activity.exerciseId == 0) {
                        activity.changeListButton.setImageResource(R.drawable.selector_cantstart_exercise);
                    } else {
                        activity.changeListButton.setImageResource(R.drawable.selector_start_exercise);
                    }

                });
            } catch (JSONException e) {
            }
        }
    }

}
