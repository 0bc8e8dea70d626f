/*
 * Logs the value returned by the page's nextQuestion script, which NextQuestionClickHandler runs,
 * under the homework activity's log tag; the value has no other effect.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.utils.Logger;

class NextQuestionCallback implements ValueCallback<String> {
   final NextQuestionClickHandler clickHandler;

   NextQuestionCallback(NextQuestionClickHandler clickHandler) {
      this.clickHandler = clickHandler;
   }

   @Override
   public void onReceiveValue(String value) {
      Logger.log(this.clickHandler.activity.tag, "nextQuestion2===>" + value);
   }
}
