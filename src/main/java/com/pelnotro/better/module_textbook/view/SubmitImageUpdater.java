/*
 * Runnable that HomeworkJsBridge posts to the UI thread when an option is checked; it switches the
 * homework submit image to its can-submit selector.
 */
package com.pelnotro.better.module_textbook.view;

import com.pelnotro.better.module_textbook.R;

class SubmitImageUpdater implements Runnable {
   final HomeworkJsBridge bridge;

   SubmitImageUpdater(HomeworkJsBridge jsBridge) {
      this.bridge = jsBridge;
   }

   @Override
   public void run() {
      this.bridge.activity.submitButton.setImageResource(R.drawable.selector_homework_cansubmit);
   }
}
