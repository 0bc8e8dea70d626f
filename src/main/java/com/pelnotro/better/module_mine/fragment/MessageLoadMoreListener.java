/*
 * On load-more, increments the fragment's page and requests it with 10 rows, passing false as the
 * third argument. It then ends the load-more animation right after the request call returns.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class MessageLoadMoreListener implements OnLoadMoreListener {

    final MessageFragment fragment;

    MessageLoadMoreListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.page += 1;
        fragment.requestPage(fragment.page, 10, false);
        fragment.smartRefreshLayout.finishLoadMore();
    }

}
