package com.pelnotro.better.module_mine.view;

import androidx.annotation.NonNull;

class ClockInListRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final ClockInListActivity activity;
	
	/**
	 * Instantiates a new Clock in list refresh listener.
	 *
	 * @param activity the activity
	 */
	ClockInListRefreshListener(ClockInListActivity activity) {
        // The activity whose pageNum and loadData this listener drives.
        this.activity = activity;
    }

	/**
	 * Resets to the first page and reloads.
	 *
	 * @param refreshLayout the refresh layout
	 */
	@Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // pageNum must be set before loadData so that the request uses page 1.
        activity.pageNum = 1;
        activity.loadData();
    }
}
