/*
 * Receives the homework parsing page's JavaScript calls and copies their data into
 * HomeworkParsingActivity. getExercisesItemData sets the question counters, the title and an
 * inactive submit image for each question. optionStatus stores whether an option is chosen and, if
 * so, starts HomeworkOptionThread. getResultData builds resultList from the final result and then
 * shows the result dialog. Bridge methods are called off the UI thread, so view work is posted
 * with runOnUiThread.
 */
package com.pelnotro.better.module_textbook.view;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_textbook.R;
import com.pelnotro.better.module_textbook.bean.ResultDataBean;

import org.json.JSONException;
import org.json.JSONObject;

class HomeworkJsBridge2 {
    final HomeworkParsingActivity activity;

    HomeworkJsBridge2(HomeworkParsingActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getExercisesItemData(String obj) {
        activity.runOnUiThread(() -> {
            Logger.log(activity.tag, "getExercisesItemData===>" + obj);
            if (!TextUtils.isEmpty(obj)) {
                try {
                    JSONObject jsonObj = new JSONObject(obj);
                    activity.currentNum = jsonObj.getInt("nowNum");
                    activity.allQuestionNum = jsonObj.getInt("allQuestionNum");
                    int questionType = jsonObj.getInt("questionType");
                    int score = jsonObj.getInt("questionType");
                    Logger.log(activity.tag, "高度===>" + activity.webView.getHeight());

                    String label = "";
                    // Codes 7, 8 and 9 become the choice, fill-in and true-false labels. Any other
                    // code leaves the label empty, so question 3 of 10 is titled just "3/10".
                    if (questionType == 7) {
                        label = "选择题";
                    } else if (questionType == 8) {
                        label = "填空题";
                    } else if (questionType == 9) {
                        label = "判断题";
                    }
                    activity.titleView.setText(label + activity.currentNum + "/" + activity.allQuestionNum);
                    // Until an option is chosen the button gets an inactive image; HomeworkHandler
                    // later swaps in the active one.
                    if (activity.currentNum == activity.allQuestionNum) {
                        activity.submitButton.setImageResource(R.drawable.selector_homework_cantsubmit);//完成
                    } else {
                        activity.submitButton.setImageResource(R.drawable.selector_homework_cantnextquesion);//下一题
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void getResultData(String obj) throws JSONException {
        Logger.log(activity.tag, "getResultData===>" + obj);
        // Only null is skipped here. An empty string fails in the parser but still reaches the
        // result dialog below.
        if (obj != null) {
            try {
                JSONObject jsonObj = new JSONObject(obj);
                int rightRatio = jsonObj.getInt("rightRatio");
                int experience = jsonObj.getInt("experience");
                activity.unusedCount = jsonObj.getInt("score");
                activity.unusedIndex = jsonObj.getInt("medal");
                activity.unusedLabel = jsonObj.getString("analysis");
                String uqrIdList = jsonObj.getString("uqrIdList");
                String answerStatus = jsonObj.getString("answerStatus");
                // Ids and statuses are paired by position: for example, "11,12" and "1,0" give
                // bean 11 with result 1 and bean 12 with result 0. The status list must not be
                // longer than the id list, since each status is set on the bean at its own index.
                String[] uqrIdStringList = uqrIdList.split(",");
                String[] answerStatusStringList = answerStatus.split(",");

                activity.resultList.clear();
                for (int i = 0; i < uqrIdStringList.length; i++) {
                    System.out.println("--" + uqrIdStringList[i]);
                    ResultDataBean resultDataBean = new ResultDataBean();
                    resultDataBean.setUqrId(uqrIdStringList[i]);
                    activity.resultList.add(resultDataBean);
                }
                for (int i = 0; i < answerStatusStringList.length; i++) {
                    System.out.println("--" + answerStatusStringList[i]);
                    activity.resultList.get(i).setResult(answerStatusStringList[i]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog gets the raw JSON text and is shown even when parsing failed.
            activity.runOnUiThread(() -> activity.showResultDialog(obj));
        }
    }

    @JavascriptInterface
    public void optionStatus(String obj) {
        Logger.log(activity.tag, "optionStatus===>" + obj);
        try {
            JSONObject jsonObj = new JSONObject(obj);
            // When checkedFlag is false only the field changes; no thread starts and the button
            // stays as it is.
            activity.hasSubmitted = jsonObj.getBoolean("checkedFlag");
            if (activity.hasSubmitted) {
                new HomeworkOptionThread(this).start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
