package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * 关闭
 */
class ClockInDesBackConsumer
        implements Consumer<Unit> {
    /**
     * The activity this consumer closes.
     */
    final ClockInDesActivity activity;
	
	/**
	 * Instantiates a new Clock in des back consumer.
	 *
	 * @param activity the activity
	 */
	ClockInDesBackConsumer(ClockInDesActivity activity) {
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
       // Only finishes; unlike ClockInListFinishConsumer, it posts no event first.
       activity.finish();
    }
}
