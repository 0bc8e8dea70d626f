/*
 * On pull-to-refresh, resets the fragment's page number to 1, so the next load-more asks for page
 * 2. It requests 50 rows and ends the refresh animation once the request call returns.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class StudyRefreshListener implements OnRefreshListener {

    final StudyFragment fragment;

    StudyRefreshListener(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNum = 1;
        // 获取网络数据
        fragment.requestPage(fragment.pageNum, 50, false);
        fragment.refreshLayout.finishRefresh();
    }

}
