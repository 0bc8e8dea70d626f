package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class ClockInListDataConsumer
        implements Consumer<Unit> {
    final ClockInListActivity activity;
	
	/**
	 * Instantiates a new Clock in list data consumer.
	 *
	 * @param activity the activity
	 */
	ClockInListDataConsumer(ClockInListActivity activity) {
        // The activity whose describe dialog opens.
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
       // The Unit value is ignored; every emission opens the dialog.
       activity.showDescribeDialog();
    }
}
