package com.pelnotro.better.module_follow.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in one row (or column), the item at the scroll offset centred, and lets the
 * subclass change each item by its distance from the centre. The offset is in pixels: item i is
 * centred at offset i * interval.
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {

    private final int orientation;
    protected PagerOrientationHelper mOrientationHelper;
    /** Scroll offset in pixels along the axis. */
    protected float mOffset;
    protected int mDecoratedMeasurement;
    protected int mDecoratedMeasurementInOther;
    private int maxVisibleItemCount = -1;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** Distance between the centres of two neighbouring items. */
    protected abstract float setInterval();

    /** Changes an item by its distance (in pixels, signed) from the centre. */
    protected abstract void setItemViewProperty(View itemView, float targetOffset);

    public int getOrientation() {
        return orientation;
    }

    public void setMaxVisibleItemCount(int maxVisibleItemCount) {
        this.maxVisibleItemCount = maxVisibleItemCount;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        if (mOrientationHelper == null) {
            mOrientationHelper = PagerOrientationHelper.createOrientationHelper(this, orientation);
        }
        View scrap = recycler.getViewForPosition(0);
        measureChildWithMargins(scrap, 0, 0);
        mDecoratedMeasurement = mOrientationHelper.getDecoratedMeasurement(scrap);
        mDecoratedMeasurementInOther = mOrientationHelper.getDecoratedMeasurementInOther(scrap);
        removeAndRecycleView(scrap, recycler);
        if (pendingPosition != RecyclerView.NO_POSITION) {
            mOffset = pendingPosition * setInterval();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        mOffset = Math.max(0, Math.min(mOffset, maxOffset(state.getItemCount())));
        layoutItems(recycler, state.getItemCount());
    }

    private float maxOffset(int itemCount) {
        return (itemCount - 1) * setInterval();
    }

    private void layoutItems(RecyclerView.Recycler recycler, int itemCount) {
        detachAndScrapAttachedViews(recycler);
        float interval = setInterval();
        int space = mOrientationHelper.getTotalSpaceWithoutPadding();
        int centre = Math.round(mOffset / interval);
        for (int i = 0; i < itemCount; i++) {
            if (maxVisibleItemCount > 0 && Math.abs(i - centre) > maxVisibleItemCount / 2) continue;
            float itemOffset = i * interval - mOffset;
            if (Math.abs(itemOffset) - mDecoratedMeasurement / 2f > space / 2f) continue;
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int start = (int) (mOrientationHelper.getStartAfterPadding() + (space - mDecoratedMeasurement) / 2f + itemOffset);
            int otherStart = (mOrientationHelper.getTotalSpaceInOther() - mDecoratedMeasurementInOther) / 2;
            if (orientation == RecyclerView.HORIZONTAL) {
                int top = getPaddingTop() + otherStart;
                layoutDecoratedWithMargins(view, start, top, start + mDecoratedMeasurement, top + mDecoratedMeasurementInOther);
            } else {
                int left = getPaddingLeft() + otherStart;
                layoutDecoratedWithMargins(view, left, start, left + mDecoratedMeasurementInOther, start + mDecoratedMeasurement);
            }
            setItemViewProperty(view, itemOffset);
        }
        recycler.clear();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == RecyclerView.HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == RecyclerView.VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0 || mOrientationHelper == null) return 0;
        float target = Math.max(0, Math.min(mOffset + delta, maxOffset(state.getItemCount())));
        int consumed = (int) (target - mOffset);
        mOffset = target;
        layoutItems(recycler, state.getItemCount());
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int offset = getOffsetToPosition(position);
        if (orientation == RecyclerView.VERTICAL) {
            recyclerView.smoothScrollBy(0, offset);
        } else {
            recyclerView.smoothScrollBy(offset, 0);
        }
    }

    /** Adapter position of an item view. */
    public int getLayoutPositionOfView(View view) {
        return getPosition(view);
    }

    /** Pixels to scroll until the item at position is centred. */
    public int getOffsetToPosition(int position) {
        return (int) (position * setInterval() - mOffset);
    }

    /** The centred item. */
    public int getCurrentPosition() {
        float interval = setInterval();
        return interval == 0 ? 0 : Math.round(mOffset / interval);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState();
        state.position = getCurrentPosition();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            pendingPosition = ((SavedState) state).position;
            requestLayout();
        }
    }

    public static class SavedState implements Parcelable {
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
        int position;

        SavedState() {
        }

        SavedState(Parcel in) {
            position = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(position);
        }
    }
}
