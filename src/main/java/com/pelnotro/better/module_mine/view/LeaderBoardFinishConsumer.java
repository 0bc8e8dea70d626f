package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * 返回
 */
class LeaderBoardFinishConsumer
        implements Consumer<Unit> {
    final LeaderBoardActivity activity;
	
	/**
	 * Instantiates a new Leader board finish consumer.
	 *
	 * @param activity the activity
	 */
	LeaderBoardFinishConsumer(LeaderBoardActivity activity) {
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
        // Only finishes; unlike ClockInListFinishConsumer, it posts no refresh event.
        activity.finish();
    }
}
