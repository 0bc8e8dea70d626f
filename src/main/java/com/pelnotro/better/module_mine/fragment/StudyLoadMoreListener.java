/*
 * On load-more, increments the fragment's page number and requests that page with 50 rows, then
 * ends the load-more animation as soon as the request call returns.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class StudyLoadMoreListener implements OnLoadMoreListener {

    final StudyFragment fragment;

    StudyLoadMoreListener(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ++fragment.pageNum;
        // 获取网络数据
        fragment.requestPage(fragment.pageNum, 50, false);
        fragment.refreshLayout.finishLoadMore();
    }

}
