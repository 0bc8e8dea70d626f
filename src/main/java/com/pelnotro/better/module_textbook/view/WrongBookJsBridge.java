/*
 * JavaScript bridge for the wrong-book answering page. It keeps WrongBookActivity's canSubmit,
 * optionChecked, finished and firstQuestion flags and its submit button in step with the page.
 * Calls arrive on a WebView background thread. Methods that touch views post their work with
 * runOnUiThread, and canShowNextQuestion hands its work to ShowNextQuestionRunnable.
 */
package com.pelnotro.better.module_textbook.view;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_textbook.R;

import org.json.JSONException;
import org.json.JSONObject;

class WrongBookJsBridge {
	final WrongBookActivity activity;

	WrongBookJsBridge(WrongBookActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void optionStatus(String msg) {
		Logger.debug(activity.tag, "optionStatus===>" + msg);
		// A message that is not a JSON object with a boolean checkedFlag ends in the catch, and
		// canSubmit keeps its old value.
		try {
			JSONObject jsonObject = new JSONObject(msg);
			activity.canSubmit = jsonObject.getBoolean("checkedFlag");

			// Only a true flag starts OptionCheckedThread; false only stores the flag.
			if (activity.canSubmit) {
				new OptionCheckedThread(this).start();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	@JavascriptInterface
	public void canShowNextQuestion(String result) {
		// The result string is captured now and handled later on the UI thread.
		activity.runOnUiThread(new ShowNextQuestionRunnable(this, result));
	}


	@JavascriptInterface
	public void isHaveNextQuestion(String result) {
		Logger.debug(activity.tag, "isHaveNextQuestion===>" + result);
		// Same rule as the detail page: any non-empty value other than "true" sets firstQuestion
		// and shows the next-question image, and "true" clears it and shows the end image.
		activity.runOnUiThread(() -> {
			if (!TextUtils.isEmpty(result)) {
				if (!result.equals("true")) {
					activity.firstQuestion = true;
					activity.submitButton.setImageResource(R.drawable.selector_wrongbook_nextqustion_canclick);
				}else {
					activity.firstQuestion = false;
					activity.submitButton.setImageResource(R.drawable.selector_wrongbook_canend);
				}
			}
		});
	}

	@JavascriptInterface
	public void getWrongBookDeatilData(String data) {
		activity.runOnUiThread(() -> {
			Logger.debug(activity.tag, "getWrongBookDeatilData===>" + data);
			if (!TextUtils.isEmpty(data)) {
				// Only the end of the string is checked. For example, "a,true" clears
				// firstQuestion and "a,false" sets it; an empty or null payload leaves it
				// unchanged.
				if (data.endsWith("true")) {
					activity.firstQuestion = false;
				}else {
					activity.firstQuestion = true;
				}
			}
		});
	}

}
