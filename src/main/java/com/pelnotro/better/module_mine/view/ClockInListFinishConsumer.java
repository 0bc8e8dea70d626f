package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * 返回
 */
class ClockInListFinishConsumer
        implements Consumer<Unit> {
    final ClockInListActivity activity;
	
	/**
	 * Instantiates a new Clock in list finish consumer.
	 *
	 * @param activity the activity
	 */
	ClockInListFinishConsumer(ClockInListActivity activity) {
        // The activity this consumer closes.
        this.activity = activity;
    }
	
	/**
	 * Accept.
	 *
	 * @param unit the unit
	 * @throws Exception the exception
	 */
	@Override
    public void accept(Unit unit) throws Exception {
		// The refresh event is posted before finish, while the activity is still running.
		activity.postRefreshEvent();
        activity.finish();
    }
}
