/*
 * Shows PageAdapter's five pages in a ViewPager2 with a zoom-out page transformer.
 */
package com.pelnotro.better.lib_middle_video.test;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.widget.ZoomOutPageTransformer;
import com.pelnotro.better.lib_middle_video.R;

public class TestViewPager2Activity extends BaseActivity {
    private ViewPager2 pager;

    @Override
    protected void initData(Bundle savedInstanceState) {
        pager = findViewById(R.id.viewpager);
        // The adapter keeps this activity for inflating pages; with an offscreen limit of 2, two
        // pages on each side of the current one stay created.
        pager.setAdapter(new PageAdapter(this));
        //自定义转场动画
        ZoomOutPageTransformer pageTransformer = new ZoomOutPageTransformer();
        //ViewPager2的预加载
        pager.setOffscreenPageLimit(2);
        //设置动画
        pager.setPageTransformer(pageTransformer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager2;
    }

}
