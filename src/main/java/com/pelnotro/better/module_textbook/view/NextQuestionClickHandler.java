/*
 * On each throttled submit tap in HomeworkActivity, runs the page's nextQuestion and then
 * goNextQuestion scripts, whose results are only logged. It finishes the activity once it is
 * submitted and on its last question.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class NextQuestionClickHandler implements Consumer<Unit> {
    final HomeworkActivity activity;

   NextQuestionClickHandler(HomeworkActivity activity) {
      this.activity = activity;
   }

   @Override
   public void accept(Unit unit) throws Exception {
      this.activity.webView.evaluateJavascript("javascript:nextQuestion()", new NextQuestionCallback(this));
      this.activity.webView.evaluateJavascript("javascript:goNextQuestion()", new GoNextQuestionCallback(this));

      // Example: with hasSubmitted true and position 5 of 5 the activity finishes; a 0 of 0 state
      // does not count as last because of the non-zero test.
      if (this.activity.hasSubmitted && this.activity.currentNum == this.activity.allQuestionNum && this.activity.currentNum != 0) {
         this.activity.finish();
      }

   }
}
