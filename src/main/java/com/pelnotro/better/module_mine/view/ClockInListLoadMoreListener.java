package com.pelnotro.better.module_mine.view;

import androidx.annotation.NonNull;

class ClockInListLoadMoreListener implements com.scwang.smartrefresh.layout.b.d_2 {
    final ClockInListActivity activity;
	
	/**
	 * Instantiates a new Clock in list load more listener.
	 *
	 * @param activity the activity
	 */
	ClockInListLoadMoreListener(ClockInListActivity activity) {
        // The activity whose pageNum and loadData this listener drives.
        this.activity = activity;
    }

	/**
	 * Resets to the first page and reloads.
	 *
	 * @param refreshLayout the refresh layout
	 */
	@Override
    public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // pageNum must be set before loadData so that the request uses page 1.
        activity.pageNum = 1;
        activity.loadData();
    }
}
