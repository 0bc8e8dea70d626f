package com.pelnotro.better.module_follow.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal carousel: the centred item at full size, its neighbours shrunk towards minScale.
 */
public class ScaleLayoutManager extends ViewPagerLayoutManager {

    private static final float MIN_SCALE = 0.8f;
    private int itemSpace;

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(RecyclerView.HORIZONTAL);
        this.itemSpace = itemSpace;
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        requestLayout();
    }

    @Override
    protected float setInterval() {
        return mDecoratedMeasurement + itemSpace;
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        float interval = setInterval();
        float share = interval == 0 ? 0 : Math.min(1f, Math.abs(targetOffset) / interval);
        float scale = 1f - (1f - MIN_SCALE) * share;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
