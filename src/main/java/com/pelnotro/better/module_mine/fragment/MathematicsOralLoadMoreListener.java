/*
 * On a load-more gesture, advances the fragment's page counter and requests that page with 10
 * rows, passing false as the third argument. It then ends the load-more animation right after the
 * request call returns.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class MathematicsOralLoadMoreListener implements OnLoadMoreListener {

    final MathematicsOralFragment fragment;

    MathematicsOralLoadMoreListener(MathematicsOralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore (@NonNull RefreshLayout refreshLayout) {
        fragment.mPageNum += 1;
        fragment.loadPage(fragment.mPageNum, 10, false);
        fragment.refreshLayout.finishLoadMore();
    }
}
