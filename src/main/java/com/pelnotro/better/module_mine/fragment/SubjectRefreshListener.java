/*
 * On pull-to-refresh, resets the fragment's page counter to 1 and requests that first page with a
 * size of 10, so a later load-more continues from page 2. The refresh indicator is closed as soon
 * as the request call returns.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class SubjectRefreshListener implements OnRefreshListener {
    final SubjectReportFragment fragment;

    SubjectRefreshListener(SubjectReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNum = 1;
        fragment.requestPage(fragment.pageNum, 10, false);
        fragment.refreshLayout.finishRefresh();
    }
}
