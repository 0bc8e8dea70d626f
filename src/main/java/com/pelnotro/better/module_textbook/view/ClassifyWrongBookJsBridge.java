/*
 * JavaScript bridge for the classify wrong-book page. When the page reports a chosen entry as
 * JSON, the bridge builds a wrong-question page address from four integer fields and opens
 * WrongBookActivity with it.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ClassifyWrongBookJsBridge {
    final ClassifyWrongBookActivity activity;

    ClassifyWrongBookJsBridge(ClassifyWrongBookActivity activity) {
        this.activity = activity;
    }

    /**
     * Page script calls this on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void getWrongBookDetail(String msg) {
        Logger.debug("msg=======" + msg);
        // Null or empty messages are ignored.
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // Each getInt throws JSONException if its key is missing or not numeric, so
                // nothing opens unless all four fields parse.
                int id = jsonObject.getInt("id");
                int uqrId = jsonObject.getInt("uqrId");
                int courseCurrent = jsonObject.getInt("courseCurrent");
                int questionLength = jsonObject.getInt("questionLength");
                Intent intent = new Intent(activity.context, WrongBookActivity.class);
                // Example: id 5, uqrId 9, courseCurrent 2 and questionLength 10 give the query
                // id=5&uqrId=9&courseCurrent=2&questionLength=10.
                String url = "http://app.example/wrongQuestion?id=" + id + "&uqrId=" + uqrId + "&courseCurrent=" + courseCurrent + "&questionLength=" + questionLength;
                intent.putExtra("wrongBookDetailUrl", url);
                activity.startActivity(intent);
            } catch (JSONException e) {
            }
        }
    }

}
