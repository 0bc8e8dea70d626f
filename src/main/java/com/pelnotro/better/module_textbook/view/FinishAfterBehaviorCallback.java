/*
 * Receives the addBehavior() script result for the intensive-exercise screen, logs it, and only
 * then closes the activity.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.utils.Logger;

class FinishAfterBehaviorCallback implements ValueCallback<String> {
	final IntensiveExerciseBehaviorConsumer consumer;

	FinishAfterBehaviorCallback(IntensiveExerciseBehaviorConsumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onReceiveValue(String value) {
		Logger.debug(consumer.activity.tag, "addBehavior===>" + value);
		// Finishing here keeps the activity open until the script has returned.
		consumer.activity.finish();
	}
}
