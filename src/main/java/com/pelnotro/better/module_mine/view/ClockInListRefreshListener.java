package com.pelnotro.better.module_mine.view;

import androidx.annotation.NonNull;

class ClockInListRefreshListener implements com.scwang.smartrefresh.layout.b.b_2 {
    final ClockInListActivity activity;
	
	/**
	 * Instantiates a new Clock in list refresh listener.
	 *
	 * @param activity the activity
	 */
	ClockInListRefreshListener(ClockInListActivity activity) {
        // The activity whose loadData runs on this callback.
        this.activity = activity;
    }

	@Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // Calls loadData without changing pageNum; the current page number is kept.
        activity.loadData();
    }
}
