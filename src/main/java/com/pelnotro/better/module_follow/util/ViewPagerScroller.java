/*
 * Smooth-scrolls a RecyclerView so a given item reaches the spot that ViewPagerLayoutManager
 * computes for it: it asks that manager for the pixel offset and passes it to smoothScrollBy on
 * the manager's axis.
 */
package com.pelnotro.better.module_follow.util;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerScroller {
    public static void smoothScrollToView(RecyclerView rv, View itemView) {
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        // With any other layout manager, this method does nothing.
        if (!(layoutManager instanceof ViewPagerLayoutManager)) {
            return;
        }

        ViewPagerLayoutManager vpLayoutManager = (ViewPagerLayoutManager) layoutManager;
        int position = vpLayoutManager.getLayoutPositionOfView(itemView);
        smoothScrollToPosition(rv, vpLayoutManager, position);
    }

    @SuppressLint("WrongConstant")
    static void smoothScrollToPosition(RecyclerView rv, ViewPagerLayoutManager vpLayoutManager, int position) {
        int offset = vpLayoutManager.getOffsetToPosition(position);
        // The offset goes on one axis only; the other axis gets 0.
        if (vpLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
            rv.smoothScrollBy(0, offset);
        } else {
            rv.smoothScrollBy(offset, 0);
        }
    }

}
