/*
 * On pull-to-refresh, resets the fragment's page to 1, so later load-more calls continue from page
 * 2. It requests 10 rows and ends the refresh animation once the request call returns.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MessageRefreshListener implements OnRefreshListener {

    final MessageFragment fragment;

    MessageRefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.page = 1;
        // 获取网络数据
        fragment.requestPage(fragment.page, 10, false);
        fragment.smartRefreshLayout.finishRefresh();
    }

}
