/*
 * On load-more, advances the fragment's page counter and requests that page with a size of 10.
 * With pageNum at 1, a pull requests page 2.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class SubjectLoadMoreListener implements OnLoadMoreListener {
    final SubjectReportFragment fragment;

    SubjectLoadMoreListener(SubjectReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNum++;
        fragment.requestPage(fragment.pageNum, 10, false);
        // The load-more indicator is closed as soon as requestPage returns, independent of the
        // request's outcome.
        fragment.refreshLayout.finishLoadMore();
    }
}
