/*
 * Leaderboard screen: initData looks up views, requests the rank home data through
 * LeaderBoardPresenter, builds the two ranking tabs and binds the buttons. The presenter answers
 * in showBoard, which fills the user header from the DataBean's user info and then hands the level
 * and medal rank lists to the shared LeaderBoardBeanLiveData rather than to the fragments
 * directly. The fragments, pager adapter and indicator are set up once in initTabs, independent of
 * the response.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.widget.CaterpillarIndicator;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.bean.LeaderBoardBean;
import com.pelnotro.better.module_mine.model.LeaderBoardBeanLiveData;
import com.pelnotro.better.module_mine.view.adapetr.LeaderBoardViewPagerAdapter;
import com.pelnotro.better.module_mine.view.fragment.FlowerFragment;
import com.pelnotro.better.module_mine.view.fragment.LevelFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/LeaderBoardActivity")
public class LeaderBoardActivity extends BaseActivity<LeaderBoardContract.LeaderBoardViewContract, LeaderBoardPresenter> implements LeaderBoardContract.LeaderBoardViewContract {

    @MethodName(path = "growth", requestType = 0, responseType = 0, url = "rankHome")
    String rankHomeMethod;
    private Button btnBack;
    private Button btnDescription;
    private CaterpillarIndicator indicator;
    private ImageView ivHeadImg;
    private LeaderBoardViewPagerAdapter pagerAdapter;
    private SpringProgressView progressView;
    private TabLayout tabLayout;
    private TextView tvClass;
    private TextView tvLevelFlower;
    private TextView tvLevelGrade;
    private TextView tvNickname;
    private TextView tvProgressNum;
    private TextView tvRankFlower;
    private TextView tvRankGrade;
    private ViewPager viewPager;

    /**
     * Always sends an empty parameter map; the presenter shows loading before issuing the request.
     */
    private void loadLeaderBoard() {
        this.presenter.loadBoard(new HashMap<>());
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // Same one-second throttle as the other screens: further taps within a second are dropped.
        com.jakewharton.rxbinding3.view.RxView.clicks(this.btnBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LeaderBoardFinishConsumer(this));
        com.jakewharton.rxbinding3.view.RxView.clicks(this.btnDescription).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LeaderBoardDetailConsumer(this));
    }

    private void initTabs() {
        // Fragment order fixes tab positions, index 0 for the level list and index 1 for the
        // flower list, and tabItems are added in the same order so each label matches its page.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LevelFragment.newInstance("2"));
        fragments.add(FlowerFragment.newInstance("1"));
        this.pagerAdapter = new LeaderBoardViewPagerAdapter(getSupportFragmentManager(), fragments);
        this.viewPager.setAdapter(this.pagerAdapter);
        List<CaterpillarIndicator.TabItem> tabItems = new ArrayList<>();
        tabItems.add(new CaterpillarIndicator.TabItem("等级榜", R.drawable.icon_grade));
        tabItems.add(new CaterpillarIndicator.TabItem("小红花排行榜", R.drawable.icon_flower));
        this.indicator.setTextColorSelected(getResources().getColor(R.color.color_ff2d425d));
        // Selects position 0 and binds the indicator to the viewPager, which already has its
        // adapter from the lines above.
        this.indicator.init(0, tabItems, this.viewPager, true);
    }

    private void findView() {
        this.indicator = (CaterpillarIndicator) findViewById(R.id.leaderboard_toolbar);
        this.viewPager = (ViewPager) findViewById(R.id.leaderboard_vp);
        this.btnBack = (Button) findViewById(R.id.btn_back);
        this.btnDescription = (Button) findViewById(R.id.btn_description);
        this.ivHeadImg = (ImageView) findViewById(R.id.iv_headimg);
        this.tvNickname = (TextView) findViewById(R.id.tv_nikename);
        this.tvClass = (TextView) findViewById(R.id.tv_class);
        this.tvLevelGrade = (TextView) findViewById(R.id.tv_level_grade);
        this.tvLevelFlower = (TextView) findViewById(R.id.tv_level_flower);
        this.tvRankGrade = (TextView) findViewById(R.id.tv_rank_grade);
        this.tvRankFlower = (TextView) findViewById(R.id.tv_rank_flower);
        this.progressView = (SpringProgressView) findViewById(R.id.progress_level_grade);
        this.tvProgressNum = (TextView) findViewById(R.id.tv_progressNum);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.mine_leader_board_include).navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leader_board;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView comes first because showBoard and initTabs both write into the views it looks
        // up.
        findView();
        loadLeaderBoard();
        initTabs();
        bindClicks();
    }

    @Override
    protected LeaderBoardPresenter createPresenter() {
        return new LeaderBoardPresenter();
    }

    @Override
    public void showBoard(DataBean dataBean) {
        // Every line below dereferences getUserInfo(), so a response without user info makes
        // showBoard throw a NullPointerException.
        GlideHelper.loadCircleSizedDefault(this.context, dataBean.getUserInfo().getHeadImg(), this.ivHeadImg, R.dimen.dp_10, this.context.getResources().getColor(R.color.color_FDF4E2));
        // A null or empty nickname shows as blank text instead of the word null that string
        // concatenation would produce.
        this.tvNickname.setText(!TextUtils.isEmpty(dataBean.getUserInfo().getNickname()) ? "" + dataBean.getUserInfo().getNickname() : "");
        this.tvLevelGrade.setText("Lv" + dataBean.getUserInfo().getLevelNum());
        this.tvLevelFlower.setText("" + dataBean.getUserInfo().getMedal());
        // A rank of 0 means unranked and shows the unranked text; a rank of 5 shows the ranked
        // text with 5 in it.
        this.tvRankGrade.setText(dataBean.getUserInfo().getUserLevelRankNum() == 0 ? "当前排名未上榜" : "当前排名第" + dataBean.getUserInfo().getUserLevelRankNum() + "名");
        this.tvClass.setText(dataBean.getUserInfo().getGrade());
        // Same rule for the flower rank, with the condition written the other way round.
        this.tvRankFlower.setText(dataBean.getUserInfo().getMedalRankNum() != 0 ? "当前排名第" + dataBean.getUserInfo().getMedalRankNum() + "名" : "当前排名未上榜");
        // The text beside the bar shows experience over endExp, e.g. 120 and 300 give "120/300".
        this.progressView.setMaxCount(dataBean.getUserInfo().getEndExp());
        this.progressView.setCurrentCount(dataBean.getUserInfo().getExperience());
        this.tvProgressNum.setText(dataBean.getUserInfo().getExperience() + "/" + dataBean.getUserInfo().getEndExp());
        // Only the two rank lists are copied into a fresh LeaderBoardBean; postValue may be called
        // from any thread, delivers on the main thread, and when several values are posted before
        // delivery only the last reaches observers.
        LeaderBoardBean leaderBoardBean = new LeaderBoardBean();
        leaderBoardBean.setLevelRankList(dataBean.getLevelRankList());
        leaderBoardBean.setMedalRankList(dataBean.getMedalRankList());
        LeaderBoardBeanLiveData.getInstance().postValue(leaderBoardBean);
    }
}
