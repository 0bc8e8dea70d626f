/*
 * Runs on the UI thread and applies the page's canShowNextQuestion answer to WrongBookActivity. It
 * always scrolls to the top, then sets the submit button image and the shared flags based on the
 * result and on firstQuestion.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_textbook.R;

class ShowNextQuestionRunnable implements Runnable {
	final WrongBookJsBridge bridge;
	final String result;

	ShowNextQuestionRunnable(WrongBookJsBridge bridge, String result) {
		this.bridge = bridge;
		this.result = result;
	}

	@Override
	public void run() {
		// Only the exact string "true" takes this branch; "false", an empty string or any other
		// text takes the else branch.
		if (result.equals("true")) {
			bridge.activity.webView.scrollTo(0, 0);
			// With firstQuestion set, optionChecked is set and the clickable next-question image
			// is shown. Otherwise finished is set and the end image is shown.
			if (bridge.activity.firstQuestion) {
				bridge.activity.submitButton.setImageResource(R.drawable.selector_wrongbook_nextqustion_canclick);
				bridge.activity.optionChecked = true;
			} else {
				bridge.activity.finished = true;
				bridge.activity.submitButton.setImageResource(R.drawable.selector_wrongbook_canend);
			}

		} else {
			bridge.activity.webView.scrollTo(0, 0);
			// Both optionChecked and canSubmit are reset, and the cannot-submit image is shown
			// whatever firstQuestion holds.
			bridge.activity.optionChecked = false;
			bridge.activity.canSubmit = false;
			Logger.debug(bridge.activity.tag, "canShowNextQuestion===>" + result);
			if (bridge.activity.firstQuestion) {
				bridge.activity.submitButton.setImageResource(R.drawable.selector_wrongbook_cantsubmit);
			} else {
				bridge.activity.submitButton.setImageResource(R.drawable.selector_wrongbook_cantsubmit);
			}
		}
	}
}
