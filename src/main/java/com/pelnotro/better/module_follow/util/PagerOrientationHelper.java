/*
 * Maps a RecyclerView LayoutManager's geometry onto one scroll axis, so paging code can ask for
 * start, end, size and padding without branching on orientation. The static factories pick a
 * subclass from the orientation constant. resetSpaceChange() snapshots the usable space and
 * getTotalSpaceChange() reports the difference from that snapshot, so a caller resets after a
 * layout pass and asks later how far the space has moved. mTmpRect is one scratch rectangle shared
 * by all bounding-box queries on an instance.
 */
package com.pelnotro.better.module_follow.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PagerOrientationHelper {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Integer.MIN_VALUE marks that no snapshot has been taken yet.
     */
    private static final int INVALID_SIZE = -2147483648;
    protected final RecyclerView.LayoutManager mLayoutManager;
    private int mLastTotalSpace;
    /**
     * Overwritten by each bounding-box query, so read the result before making the next call.
     */
    final Rect mTmpRect;

    PagerOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.mLastTotalSpace = INVALID_SIZE;
        this.mTmpRect = new Rect();
        this.mLayoutManager = layoutManager;
    }

    public static PagerOrientationHelper createHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        return new HorizontalOrientationHelper(layoutManager);
    }

    public static PagerOrientationHelper createVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        return new VerticalOrientationHelper(layoutManager);
    }

    /**
     * Only 0 and 1 are accepted; any other value throws IllegalArgumentException.
     */
    public static PagerOrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        switch(orientation) {
            case HORIZONTAL:
                return createHorizontalHelper(layoutManager);
            case VERTICAL:
                return createVerticalHelper(layoutManager);
            default:
                throw new IllegalArgumentException("invalid orientation");
        }
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedEndWithMargin(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedStartWithMargin(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getHeightMode();

    public abstract int getWidthMode();

    // Change of the usable space since the last resetSpaceChange(), 0 before the first reset
    public int getTotalSpaceChange() {
        // Example: 800 recorded at the last reset and 760 now gives -40.
        return INVALID_SIZE == this.mLastTotalSpace ? 0 : this.getTotalSpaceWithoutPadding() - this.mLastTotalSpace;
    }

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpaceWithoutPadding();

    public abstract int getTotalSpaceInOther();

    /**
     * Takes the baseline that later getTotalSpaceChange() calls measure against.
     */
    public void resetSpaceChange() {
        this.mLastTotalSpace = this.getTotalSpaceWithoutPadding();
    }
}
