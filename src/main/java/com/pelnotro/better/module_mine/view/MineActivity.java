/*
 * Hosts the personal-center screen: a vertical tab bar with seven tabs, each paired with a
 * fragment shown in one shared container. initData finds the views, fills the tab and fragment
 * list, selects the starting tab taken from the "currentPosition" extra, and wires the back
 * button. Selecting a tab restyles every title and swaps the visible fragment by hiding the
 * current one and then adding or showing the chosen one. The back button posts a bus event before
 * finishing.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.base.Presenter;
import com.cybevia.android.lib_common.event.EventBusHolder;
import com.cybevia.android.lib_common.event.entity.MessageEvent;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.bean.MineFragmentListBean;
import com.pelnotro.better.module_mine.fragment.AppraisalFragment;
import com.pelnotro.better.module_mine.fragment.EquityFragment;
import com.pelnotro.better.module_mine.fragment.MessageFragment;
import com.pelnotro.better.module_mine.fragment.PatriarchFragment;
import com.pelnotro.better.module_mine.fragment.PersonageFragment;
import com.pelnotro.better.module_mine.fragment.StudyFragment;
import com.pelnotro.better.module_mine.fragment.SystemFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 个人中心首页
 */
@Route(path = "/mine/MineActivity")
public class MineActivity extends BaseActivity {

    /**
     * Index i holds both the title and the fragment for tab i, and updateTabStyles relies on that
     * pairing.
     */
    List<MineFragmentListBean> fragmentList = new ArrayList<>();
    /**
     * The tab selected at start; it defaults to 0 when the intent has no such extra.
     */
    private int currentPosition;
    /**
     * The fragment now visible in the container. It stays null until the first switch, which
     * therefore adds instead of hiding.
     */
    private Fragment currentFragment;

    /**
     * 返回按钮
     */
    private Button backButton;
    /**
     * Tab
     */
    private VerticalTabLayout tabLayout;

    private void initTabs() {
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        fragmentList.add(new MineFragmentListBean("个人中心", new PersonageFragment()));
        fragmentList.add(new MineFragmentListBean("学习记录", new StudyFragment()));
        fragmentList.add(new MineFragmentListBean("测评报告", new AppraisalFragment()));
        fragmentList.add(new MineFragmentListBean("家长中心", new PatriarchFragment()));
        fragmentList.add(new MineFragmentListBean("权益中心", new EquityFragment()));
        fragmentList.add(new MineFragmentListBean("消息中心", new MessageFragment()));
        fragmentList.add(new MineFragmentListBean("设置", new SystemFragment()));
        /** 绑定数据源 */
        tabLayout.setupWithFragment(getSupportFragmentManager(), R.id.mine_vertical_layout, new ArrayList(), tabAdapter);
        /** 绑定点击监听器 */
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The listener is registered before the starting tab is selected, so this selection can go
        // through updateTabStyles, the only path here that puts a fragment in the container.
        tabLayout.setTabSelected(currentPosition);

    }

    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // throttleFirst lets through one click per second, so a double tap cannot post two close
        // events or call finish twice.
        com.jakewharton.rxbinding3.view.RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {postCloseEvent();finish();});
    }

    private void postCloseEvent() {
        // Bus subscribers receive a MessageEvent built with 1 each time the back button closes
        // this screen.
        EventBusHolder.getBus().post(new MessageEvent(1));
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // This runs after the content is set because it refers to R.id.mine_toolbar, which must
        // already exist in the layout.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.mine_toolbar)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected Presenter createPresenter() {
        // This screen has no presenter of its own.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView must run first, because initTabs and bindBackClick use tabLayout and
        // backButton, which stay null until then.
        findView();
        initTabs();
        bindBackClick();
    }

    private void findView() {
        backButton = findViewById(R.id.btn_back);
        tabLayout = findViewById(R.id.mine_vertical_tab);
    }

    /**
     * Tab的适配器
     */
    private TabAdapter tabAdapter = new MineTabAdapter(this);

    /**
     * Tab的SelectedListener
     */
    VerticalTabLayout.OnTabSelectedListener tabSelectedListener = new VerticalTabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabView tab, int position) {
            updateTabStyles(position);
        }

        @Override
        public void onTabReselected(TabView tab, int position) {

        }
    };

    /**
     * 根据selectedPosition修改Tab样式
     */
    final void updateTabStyles(int selectedPosition) {
        // Every title is bold; the selected one is 25sp and the rest 20sp. For example, selecting
        // 2 of 7 enlarges tab 2, sets the other six to 20sp and switches in the third fragment.
        for (int i = 0; i < fragmentList.size(); i++) {
            TextView textView = tabLayout.getTabAt(i).getTitleView();
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (i == selectedPosition) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                // The only caller of switchFragment here; it passes currentFragment as from.
                switchFragment(currentFragment, fragmentList.get(selectedPosition).getFragment());
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            }
        }
    }

    /**
     * 切换Fragment
     *
     * @param from 原Fragment
     * @param to   目的Fragment
     */
    public void switchFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // On the first switch there is nothing to hide, so the target is simply added and becomes
        // current.
        if (currentFragment == null) {
            // commitAllowingStateLoss commits even after the state is saved, accepting that the
            // change may be lost if the activity is recreated.
            transaction.add(R.id.mine_vertical_layout, to).commitAllowingStateLoss();
            currentFragment = to;
            return;
        }
        // Reselecting the visible fragment changes nothing.
        if (currentFragment == to) {
            return;
        }
        currentFragment = to;
        // Fragments are hidden rather than removed, so each keeps its state; it is added once and
        // only shown afterwards.
        if (!to.isAdded()) {
            transaction.hide(from).add(R.id.mine_vertical_layout, to).commitAllowingStateLoss();
        } else {
            transaction.hide(from).show(to).commitAllowingStateLoss();
        }
    }

}
