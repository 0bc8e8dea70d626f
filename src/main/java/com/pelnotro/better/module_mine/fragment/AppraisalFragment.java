/*
 * Builds a three-page tabbed report screen. initViews(Bundle), called by BaseFragment, creates two
 * SubjectReportFragment pages that differ only by courseId and one MathematicsOralFragment page.
 * Each page gets an image and a title through its arguments Bundle. The pages are placed in an
 * AppraisalPagerAdapter on the ViewPager, the TabLayout is linked to it, and each generated tab
 * then gets a custom inflated label view.
 */
package com.pelnotro.better.module_mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class AppraisalFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private void initViews() {
        tabLayout = (TabLayout) findView(R.id.mine_appraisal_tab);
        viewPager = (ViewPager) findView(R.id.mine_appraisal_pager);



        // The image and title lists run in parallel and are indexed by page: entry i feeds page i,
        // so their order must match the order in which fragments are added below.
        List<Integer> imageIds = new ArrayList<>();
        imageIds.add(R.mipmap.read_default);
        imageIds.add(R.mipmap.oral_default);
        imageIds.add(R.mipmap.arithmetic_default);


        List<String> titles = new ArrayList<>();

        titles.add("还没有朗读报告哦～");
        titles.add("还没有口语报告哦～");
        titles.add("还没有口算报告哦～");



        List<Fragment> fragments = new ArrayList<>();
        // courseId 1 for the first page, 3 for the second
        for (int i = 0; i < 2; i++) {
        // Only indices 0 and 1 are used here; index 2 of both lists is kept for the math page
        // appended after the loop.
        Fragment reportFragment = new SubjectReportFragment();
            Bundle bundle = new Bundle();
            bundle.putString("courseId", String.valueOf(i==0?1:3));
            bundle.putInt("image", imageIds.get(i));
            bundle.putString("title", "" + titles.get(i));
            reportFragment.setArguments(bundle);
            fragments.add(reportFragment);
        }

        Fragment oralFragment = new MathematicsOralFragment();
        Bundle oralBundle = new Bundle();
        oralBundle.putInt("image", imageIds.get(2));
        oralBundle.putString("title", "" + titles.get(2));
        oralFragment.setArguments(oralBundle);
        fragments.add(oralFragment);

        // Passing the child FragmentManager makes the pages child fragments of this one.
        AppraisalPagerAdapter adapter = new AppraisalPagerAdapter(AppraisalFragment.this,getChildFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page in memory once it is built, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        View chineseTab = createTabView("语文跟读");
        View englishTab = createTabView("英语跟读");
        View mathTab = createTabView("数学口算");

        // Tabs exist only after setupWithViewPager has created one tab per adapter page, and
        // getTabAt(2) relies on the adapter reporting three pages.
        tabLayout.getTabAt(0).setCustomView(chineseTab);
        tabLayout.getTabAt(1).setCustomView(englishTab);
        tabLayout.getTabAt(2).setCustomView(mathTab);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();
    }

    public View createTabView(final String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        TextView txt_title = (TextView) view.findViewById(R.id.tv_tab_item);
        txt_title.setText(text);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appraisal;
    }

    @Override
    protected void loadData() {
        super.loadData();
    }
}
