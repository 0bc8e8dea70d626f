package com.pelnotro.better.module_mine.view;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Selecting and reselecting both call updateTabStyles with the tab position, so the two events restyle tabs the same
 * way.
 */
class MineTabListener implements VerticalTabLayout.OnTabSelectedListener {
    final MineActivity activity;

    MineTabListener(MineActivity mineActivity) {
        this.activity = mineActivity;
    }

    @Override
    public void onTabSelected(TabView view, int position) {
        this.activity.updateTabStyles(position);
    }

    @Override
    public void onTabReselected(TabView view, int position) {
        this.activity.updateTabStyles(position);
    }
}
