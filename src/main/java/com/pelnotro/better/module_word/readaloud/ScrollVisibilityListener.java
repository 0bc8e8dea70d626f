package com.pelnotro.better.module_word.readaloud;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for the sentence RecyclerView — when scrolling stops, hides the
 * {@code iv_more} hint if the last item is fully visible and the last scroll went down,
 * and shows it otherwise.
 */
class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    /**
     * Reflects only the latest onScrolled delta.
     */
    boolean hasScrolledDown = false;

    final SpokenListActivity activity;

    ScrollVisibilityListener(SpokenListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Cast to LinearLayoutManager for last visible position access.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Runs once scrolling has stopped.
        if (newState==RecyclerView.SCROLL_STATE_IDLE){
            // With 10 items, the last fully visible position 9 equals 10 - 1. With an empty list
            // both sides are -1, so the hint hides after a downward scroll.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1&& hasScrolledDown) {
                //滑到底部时隐藏提示
                activity.moreView.setVisibility(View.GONE);
            }else {
                //可以提示继续上拉
                activity.moreView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A dy of 0 counts as not scrolling down.
        if (dy>0){
            hasScrolledDown=true;
        }else {
            hasScrolledDown=false;
        }

    }
}
