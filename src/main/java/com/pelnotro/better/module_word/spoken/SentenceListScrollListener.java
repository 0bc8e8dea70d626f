/*
 * Shows or hides the sentence list's more button from scroll events. onScrolled records whether
 * the latest movement went down. When scrolling settles, the button is hidden only if the last
 * item is fully visible and that movement was downward.
 */
package com.pelnotro.better.module_word.spoken;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SentenceListScrollListener extends RecyclerView.OnScrollListener {

    final EnglishSentenceListActivity activity;


    /**
     * Follows the sign of the latest dy; a zero or upward step sets it false.
     */
    boolean scrolledDown = false;

    SentenceListScrollListener(EnglishSentenceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast requires the list to use a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Hide the button once the list was scrolled down to its last item
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount()-1
                    && scrolledDown) {
                this.activity.moreButton.setVisibility(View.GONE);
            } else {
                this.activity.moreButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            scrolledDown = true;
        } else {
            scrolledDown = false;
        }
    }
}
