package com.pelnotro.better.module_mine.view;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Both a and b call updateTabStyles with the tab position, so the two events restyle tabs the same
 * way.
 */
class MineTabListener implements VerticalTabLayout.b_2 {
    final MineActivity activity;

    MineTabListener(MineActivity mineActivity) {
        this.activity = mineActivity;
    }

    @Override
    public void a(TabView view, int position) {
        this.activity.updateTabStyles(position);
    }

    @Override
    public void b(TabView view, int position) {
        this.activity.updateTabStyles(position);
    }
}
