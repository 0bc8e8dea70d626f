package com.pelnotro.better.module_mine.view;

import androidx.annotation.NonNull;

class ClockInListLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final ClockInListActivity activity;
	
	/**
	 * Instantiates a new Clock in list load more listener.
	 *
	 * @param activity the activity
	 */
	ClockInListLoadMoreListener(ClockInListActivity activity) {
        // The activity whose loadData runs on this callback.
        this.activity = activity;
    }

	@Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Calls loadData without changing pageNum; the current page number is kept.
        activity.loadData();
    }
}
