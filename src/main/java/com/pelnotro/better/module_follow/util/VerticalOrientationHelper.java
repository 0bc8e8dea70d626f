/*
 * Vertical implementation of PagerOrientationHelper: start and end mean top and bottom, the main
 * size is height and the other axis is width. Every answer is read from the wrapped LayoutManager
 * at call time, so it reflects the current size and padding.
 */
package com.pelnotro.better.module_follow.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class VerticalOrientationHelper extends PagerOrientationHelper {
    VerticalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public int getEndAfterPadding() {
        return this.mLayoutManager.getHeight() - this.mLayoutManager.getPaddingBottom();
    }

    @Override
    public int getEnd() {
        return this.mLayoutManager.getHeight();
    }

    @Override
    public int getStartAfterPadding() {
        return this.mLayoutManager.getPaddingTop();
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Decorated height plus the top and bottom margins, e.g. 200 high with margins of 8 and 12
        // gives 220.
        return this.mLayoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.mLayoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int getDecoratedEnd(View view) {
        // Uses the transformed bounding box with decorations, so a scale or translation on the
        // child moves the edge; margins are not added, unlike getDecoratedEndWithMargin().
        this.mLayoutManager.getTransformedBoundingBox(view, true, this.mTmpRect);
        return this.mTmpRect.bottom;
    }

    @Override
    public int getDecoratedStart(View view) {
        this.mLayoutManager.getTransformedBoundingBox(view, true, this.mTmpRect);
        return this.mTmpRect.top;
    }

    @Override
    public int getTotalSpaceWithoutPadding() {
        // Example: height 1000 with padding 20 at the top and 30 at the bottom leaves 950.
        return this.mLayoutManager.getHeight() - this.mLayoutManager.getPaddingTop() - this.mLayoutManager.getPaddingBottom();
    }

    @Override
    public int getTotalSpaceInOther() {
        // The same padding subtraction, applied across the width.
        return this.mLayoutManager.getWidth() - this.mLayoutManager.getPaddingLeft() - this.mLayoutManager.getPaddingRight();
    }

    @Override
    public int getDecoratedEndWithMargin(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        // The untransformed decorated bottom plus the bottom margin.
        return this.mLayoutManager.getDecoratedBottom(view) + params.bottomMargin;
    }

    @Override
    public int getDecoratedStartWithMargin(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.mLayoutManager.getDecoratedTop(view) - params.topMargin;
    }

    @Override
    public int getEndPadding() {
        return this.mLayoutManager.getPaddingBottom();
    }

    @Override
    public int getHeightMode() {
        return this.mLayoutManager.getHeightMode();
    }

    @Override
    public int getWidthMode() {
        return this.mLayoutManager.getWidthMode();
    }

}
