/*
 * Handles the three buttons of the exercise result dialog opened by HomeworkActivity, reading and
 * writing the activity's package-private fields directly. Each handler dismisses the dialog and
 * clears resultDialog, so HomeworkJsBridge can show a new dialog later.
 */
package com.pelnotro.better.module_textbook.view;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_textbook.R;
import com.pelnotro.better.module_textbook.dialog.ExerciseResultDialog;

class ExerciseResultListener implements ExerciseResultDialog.OnResultListener {
    final HomeworkActivity activity;

   ExerciseResultListener(HomeworkActivity activity) {
      this.activity = activity;
   }

   /**
    * Loads the analysis page for this chapter and the returned answer-record id list. It sets
    * hasSubmitted so the bridge and the click handler treat the following pages as already
    * submitted.
    */
   @Override
   public void onShowDetails(Dialog dialog, String uqrIdList) {
      dialog.dismiss();
      this.activity.resultDialog = null;
      // Re-enables the submit image, which HomeworkJsBridge made unclickable before showing the
      // dialog.
      this.activity.submitButton.setClickable(true);
      Logger.log("解析http://pad.app.example/exerciseAnalysis?chapterId=" + this.activity.chapterId + "&uqrIdList=" + uqrIdList);
      this.activity.webView.loadUrl("http://pad.app.example/exerciseAnalysis?chapterId=" + this.activity.chapterId + "&uqrIdList=" + uqrIdList);
      this.activity.submitButton.setImageResource(R.drawable.selector_homework_cannextquesion);
      this.activity.hasSubmitted = true;
      // Resetting currentNum to 0 means the last-question check in NextQuestionClickHandler cannot
      // finish until the analysis page reports its own position.
      activity.contentHeight=0;
      activity.currentNum=0;
   }

   /**
    * Starts a fresh round: it clears hasSubmitted and reloads the original homework URL.
    */
   @Override
   public void onNext(Dialog dialog) {
      dialog.dismiss();
      this.activity.hasSubmitted = false;
      this.activity.resultDialog = null;
      this.activity.submitButton.setClickable(true);
      this.activity.webView.loadUrl(this.activity.homeworkUrl);
   }

   /**
    * Finishes this screen and then opens chapter details by its ARouter path.
    */
   @Override
   public void onGoBack(Dialog dialog) {
      dialog.dismiss();
      this.activity.resultDialog = null;
      this.activity.finish();
      ARouter.getInstance().build("/follow/ChapterDetailsActivity").navigation();
   }
}
