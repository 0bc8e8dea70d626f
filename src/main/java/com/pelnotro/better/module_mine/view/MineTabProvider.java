package com.pelnotro.better.module_mine.view;

import android.graphics.Color;

import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.bean.MineFragmentListBean;

/**
 * Tab count and titles come from activity.fragmentList. Each position must be below its size, and
 * each entry must be a MineFragmentListBean.
 */
class MineTabProvider implements q.rorbin.verticaltablayout.a.b_2 {
    final MineActivity activity;

    MineTabProvider(MineActivity mineActivity) {
        this.activity = mineActivity;
    }

    @Override
    public int a(int position) {
        // Every tab uses the same background drawable whatever its position.
        return R.drawable.select_button;
    }

    @Override
    public q.rorbin.verticaltablayout.widget.b_2.c_2 b(int position) {
        // The same color is passed twice, so the title color is identical in both of those slots.
        return new q.rorbin.verticaltablayout.widget.b_2.c_2.a_2().a(((MineFragmentListBean) this.activity.fragmentList.get(position)).getTitleList()).a(20).a(Color.parseColor("#2A7EC9"), Color.parseColor("#2A7EC9")).a();
    }

    @Override
    public int getCount() {
        return this.activity.fragmentList.size();
    }

    @Override
    public q.rorbin.verticaltablayout.widget.b_2.b_3 c(int position) {
        return null;
    }

    @Override
    public q.rorbin.verticaltablayout.widget.b_2.a_2 d(int position) {
        return null;
    }
}
