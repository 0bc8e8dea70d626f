/*
 * Holds one inflated pager page and a reference to the PageAdapter that created it; toString only
 * defers to the base class.
 */
package com.pelnotro.better.lib_middle_video.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class PageViewHolder extends RecyclerView.ViewHolder {
    final PageAdapter adapter;

    PageViewHolder(PageAdapter adapter,View layout) {
        super(layout);
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
