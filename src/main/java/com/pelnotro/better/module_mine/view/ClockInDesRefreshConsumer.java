package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class ClockInDesRefreshConsumer
        implements Consumer<Unit> {
    /**
     * The activity whose presenter receives the submit.
     */
    final ClockInDesActivity activity;
	
	/**
	 * Instantiates a new Clock in des refresh consumer.
	 *
	 * @param activity the activity
	 */
	ClockInDesRefreshConsumer(ClockInDesActivity activity) {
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
        activity.confirmJoin();
    }
}
