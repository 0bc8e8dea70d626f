/*
 * Receives calls from the homework page's JavaScript and applies them to HomeworkActivity. These
 * methods are not run on the UI thread, so each view change is posted with runOnUiThread.
 * getResultData opens the result dialog, optionStatus switches the submit image to submittable
 * once an option is picked, and getExercisesItemData updates the question counter, title and
 * submit image.
 */
package com.pelnotro.better.module_textbook.view;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_textbook.R;

import org.json.JSONException;
import org.json.JSONObject;

class HomeworkJsBridge {
   final HomeworkActivity activity;

   HomeworkJsBridge(HomeworkActivity homeworkActivity) {
      this.activity = homeworkActivity;
   }

   @JavascriptInterface
   public void getResultData(final String data) throws JSONException {
      if (data != null) {
         activity.runOnUiThread(() -> {
            // A dialog is shown only if none is stored or the stored one is no longer showing, so
            // repeated result calls do not stack dialogs. Submit stays unclickable until a dialog
            // button turns it back on.
            if (activity.resultDialog == null || !activity.resultDialog.getDialog().isShowing()) {
               activity.submitButton.setClickable(false);
               activity.showResultDialog(data);
            }
         });

      }
   }

   @JavascriptInterface
   public void optionStatus(String data){
      try {
         final JSONObject json = new JSONObject(data);
         // getBoolean throws when checkedFlag is missing or not a boolean, so the catch only
         // prints the error and optionChecked keeps its old value. A false flag leaves the image
         // unchanged.
         this.activity.optionChecked = json.getBoolean("checkedFlag");
         if (this.activity.optionChecked) {
            this.activity.runOnUiThread(new SubmitImageUpdater(this));
         }
      } catch (JSONException jsonE) {
         jsonE.printStackTrace();
      }
   }

   @JavascriptInterface
   public void getExercisesItemData(final String data) {
      activity.runOnUiThread(() -> {
          // Scrolls back to the top before showing the newly reported question.
          activity.webView.scrollTo(0,0);
         Logger.log(activity.tag, "getExercisesItemData===>" + data);
         if (!TextUtils.isEmpty(data)) {
            JSONObject json;
            try {
               json = new JSONObject(data);
               activity.currentNum = json.getInt("nowNum");
               activity.allQuestionNum = json.getInt("allQuestionNum");
               int questionType = json.getInt("questionType");
               String label = "";
               // Types 7, 8 and 9 pick the choice, fill-in and true/false labels; any other type
               // leaves the label empty.
               switch(questionType) {
               case 7:
                  label = "选择题";
                  break;
               case 8:
                  label = "填空题";
                  break;
               case 9:
                  label = "判断题";
               }

               // optInt returns 0 when contentHeight is absent, so a missing or non-positive value
               // falls back to the web view's own content height.
               if (json.optInt("contentHeight")>0){
                  activity.contentHeight = json.getInt("contentHeight");
               }else {
                  activity.contentHeight=activity.webView.getContentHeight();
               }
               // Example: type 7 with nowNum 3 and allQuestionNum 10 sets the choice label
               // followed by 3/10.
               activity.titleView.setText(label + activity.currentNum + "/" + activity.allQuestionNum);
               // Before submitting, the image is the cannot-submit one. After submitting, the last
               // question, where currentNum equals allQuestionNum, shows finish, and any other
               // question shows next question.
               if (!activity.hasSubmitted) {
                  activity.submitButton.setImageResource(R.drawable.selector_homework_cantsubmit);
               } else if (activity.currentNum == activity.allQuestionNum) {
                  activity.submitButton.setImageResource(R.drawable.selector_homework_canfinish);
               } else {
                  activity.submitButton.setImageResource(R.drawable.selector_homework_cannextquesion);
               }
            }catch (JSONException ex) {
               ex.printStackTrace();
            }

         }
      });
   }
}
