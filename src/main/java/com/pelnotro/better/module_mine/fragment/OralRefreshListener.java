package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

/**
 * Anonymous refresh listener that reloads the first page, 10 items
 * per page, of MathematicsOralFragment.
 */
class OralRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    private final MathematicsOralFragment fragment;

    OralRefreshListener(MathematicsOralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // mPageNum must be reset before the call, since loadPage receives fragment.mPageNum. 10 is the
        // page size.
        fragment.mPageNum = 1;
        fragment.loadPage(fragment.mPageNum, 10, false);
        fragment.refreshLayout.finishRefresh();
    }
}
