/*
 * Exposes one method to page JavaScript that opens WrongBookDetailActivity for a single change
 * record. The method reads four integers from the JSON message and passes them as query parameters
 * of the detail page address.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

class ChangelistJsBridge {
    final ChangelistWrongBookActivity activity;

    ChangelistJsBridge(ChangelistWrongBookActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getWrongBookDetail(String msg) {
        // Empty or null messages are ignored. Malformed JSON or a missing key raises
        // JSONException, which is caught without action, so no screen opens.
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject object = new JSONObject(msg);
                int id = object.getInt("id");
                int ufqrId = object.getInt("ufqrId");
                int courseCurrent = object.getInt("courseCurrent");
                int questionLength = object.getInt("questionLength");
                Intent intent = new Intent(activity.context, WrongBookDetailActivity.class);
                intent.putExtra("fromChangeList", true);
                // WrongBookDetailActivity reads this extra as the page it loads.
                intent.putExtra("wrongBookDetailUrl", "http://pad.appview.example/modifyRecord?id=" + id + "&ufqrId=" + ufqrId + "&courseCurrent="
                        + courseCurrent + "&questionLength=" + questionLength);
                activity.startActivity(intent);
            } catch (JSONException e) {

            }
        }
    }
}
