/*
 * Supplies VerticalTabLayout with one tab per entry of MineActivity's fragmentList, taking each
 * tab's title from that fragment's getTitleList(). Every tab gets the same select_button
 * background, text size 20 and one colour for both states; icons and badges are null.
 */
package com.pelnotro.better.module_mine.view;

import android.graphics.Color;

import com.pelnotro.better.module_mine.R;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

class MineTabAdapter implements TabAdapter {
    final MineActivity activity;

    MineTabAdapter(MineActivity mineActivity) {
        this.activity = mineActivity;
    }

    @Override
    public int getBackground(int position) {
        return R.drawable.select_button;
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // position has to lie within fragmentList, from 0 to size minus 1.
        return new ITabView.TabTitle.Builder().setContent(this.activity.fragmentList.get(position).getTitleList()).setTextSize(20).setTextColor(Color.parseColor("#2A7EC9"), Color.parseColor("#2A7EC9")).build();
    }

    @Override
    public int getCount() {
        return this.activity.fragmentList.size();
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }
}
