/*
 * JavaScript bridge for the wrong-book detail page. isHaveNextQuestion sets the activity's
 * firstQuestion flag and the submit button image. WrongBookDetailNextConsumer later reads that
 * flag to choose between closing the screen and moving on.
 */
package com.pelnotro.better.module_textbook.view;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_textbook.R;

class WrongBookDetailJsBridge {
	final WrongBookDetailActivity activity;

	WrongBookDetailJsBridge(WrongBookDetailActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void isHaveNextQuestion(String result) {
		Logger.debug(activity.tag, "isHaveNextQuestion===>" + result);
		// The whole check runs in the posted UI-thread task because the button can only be changed
		// there.
		activity.runOnUiThread(() -> {
			// Null or empty results change nothing. Any other value except "true" sets
			// firstQuestion and shows the next-question image; "true" clears it and shows the end
			// image.
			if (!TextUtils.isEmpty(result)) {
				if (!result.equals("true")) {
					activity.firstQuestion = true;
					activity.submitButton.setImageResource(R.drawable.selector_wrongbook_nextqustion_canclick);
				} else {
					activity.firstQuestion = false;
					activity.submitButton.setImageResource(R.drawable.selector_wrongbook_canend);
				}
			}
		});
	}

}
