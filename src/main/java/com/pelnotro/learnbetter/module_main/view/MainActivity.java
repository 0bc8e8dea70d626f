/*
 * Runs the main screen: a ViewPager of one or two home pages under a header showing nickname,
 * level, medal count, experience and avatar. On start it records the web socket state, builds a
 * one-page pager and asks the presenter for home data and the first-visit flag. The
 * onPadHomeLoaded and onFirstToIndexLoaded callbacks then resize the pager, fill the header, may
 * show a gift dialog and call requestGiftState. Header taps navigate through ARouter with
 * one-second throttling, the back key exits only on a second press within two seconds, and home
 * data is requested again on every restart.
 */
package com.pelnotro.learnbetter.module_main.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.UserMapBean;
import com.cybevia.android.lib_common.bean.WebSocketBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.livedata.HomeLiveData;
import com.cybevia.android.lib_common.socket.WebSocketManager;
import com.cybevia.android.lib_common.toast.ToastHelper;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.cybevia.android.lib_common.widget.qiyu.ConsultLauncher;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.adapter.FragmentViewPagerAdapter;
import com.pelnotro.learnbetter.module_main.fragment.HomeGiftDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity<LoginContracts.LoginViewContract, LoginPresenter>
        implements LoginContracts.LoginViewContract {

    @MethodName(path = "user", url = "checkAccountAuth", responseType = 2)
    String checkAccountAuthUrl;

    @MethodName(path = "home", url = "getIsFirstToIndex", responseType = 2)
    String firstToIndexUrl;

    @MethodName(path = "home", url = "padHome")
    String padHomeUrl;

    private ViewPager viewPager;
    private FragmentViewPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;

    private TextView nickNameText;
    private TextView levelText;
    private TextView flowerText;
    private TextView experienceText;
    private TextView addIconText;
    private SpringProgressView levelProgress;
    private View personLayout;
    private ImageView headImage;
    private ImageView rankingButton;
    private ImageView qiyuButton;
    private ImageView messageButton;
    private UserMapBean userMap;
    /**
     * Milliseconds of the last back press that showed the exit toast; starting at 0 makes the
     * first press always show it.
     */
    private long lastBackPressTime;
    /**
     * -1 when the intent carries no "loginAuthType" extra; only 1 sends the socket login message.
     */
    private int loginAuthType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).navigationBarEnable(false).init();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Must run before initLoginState and bindClickEvents, which use viewPager and the header
        // views; run later, those fields would still be null.
        findView();
        initLoginState();
        bindClickEvents();
    }

    private void initLoginState() {
        loginAuthType = getIntent().getIntExtra("loginAuthType", -1);
        //check Whether the webSocket is connected
        if (WebSocketManager.getInstance().isConnected()) {
            // Saves 1 for a connected socket and 0 otherwise; only a connected socket with
            // loginAuthType 1 also gets a WebSocketBean built from the saved token, sent as Gson
            // JSON.
            UserPrefs.getInstance().setWebSocketType(1);
            if (loginAuthType == 1) {
                WebSocketManager.getInstance().sendMessage(GsonUtils.getGson().toJson(
                        new WebSocketBean(1, UserPrefs.getInstance().getToken(), 1)));
            }
        } else {
            UserPrefs.getInstance().setWebSocketType(0);
        }
        // Starts with one page so the pager has content before home data arrives; onPadHomeLoaded
        // rebuilds it when a second screen is reported.
        setupFragments(1);
        requestHomeData();
    }

    @SuppressLint("CheckResult")
    private void bindClickEvents() {
        // throttleFirst lets only the first click in each one-second window through, so taps at 0
        // ms and 500 ms navigate once and a tap at 1200 ms navigates again.
        RxView.clicks(rankingButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(da -> ARouter.getInstance().build("/mine/LeaderBoardActivity").navigation());

        RxView.clicks(personLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(da -> ARouter.getInstance().build("/mine/MineActivity").navigation());

        RxView.clicks(qiyuButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(da -> ConsultLauncher.openConsult(context, null, null, null));

        // Same MineActivity as the person area, but opened with currentPosition 5.
        RxView.clicks(messageButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(da -> ARouter.getInstance().build("/mine/MineActivity")
                        .withInt("currentPosition", 5)
                        .navigation());
    }

    private void requestGiftState() {
        // Sends an empty parameter map to the presenter's requestLogin.
        Map<String, String> paramsMap = new HashMap<>(4);
        presenter.requestLogin(paramsMap);
    }

    private void requestHomeData() {
        Map<String, String> paramsMap = new HashMap<>(4);
        //get the padHome data and fix the adapter
        presenter.requestPadHome(paramsMap);
        //request the getIsFirstToIndex to decide whether the gift dialog is shown
        Map<String, String> paramsMap2 = new HashMap<>(4);
        presenter.requestFirstToIndex(paramsMap2);
    }

    private void findView() {
        viewPager = (ViewPager) findViewById(R.id.container_pager);

        levelProgress = (SpringProgressView) findViewById(R.id.main_progress_level);
        personLayout = (View) findViewById(R.id.main_person_cl);
        headImage = (ImageView) findViewById(R.id.main_iv_headimg);

        qiyuButton = (ImageView) findViewById(R.id.main_qiyu);
        messageButton = (ImageView) findViewById(R.id.main_message);
        rankingButton = (ImageView) findViewById(R.id.iv_rankinglist);

        nickNameText = (TextView) findViewById(R.id.main_nick_name_tv);
        levelText = (TextView) findViewById(R.id.main_level_tv);
        flowerText = (TextView) findViewById(R.id.main_flower_tv);
        experienceText = (TextView) findViewById(R.id.main_experience_tv);
        addIconText = (TextView) findViewById(R.id.main_add_icon_tv);
    }

    /**
     * Builds a new list on each call: HomeFragment always, SecondHomeFragment only when pageCount
     * is 2. A route that returns null is skipped, so the list can be shorter than pageCount.
     */
    private void setupFragments(int pageCount) {
        fragments = new ArrayList<>();
        Fragment fragment1 =
                (Fragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
        Fragment fragment2 = pageCount == 2
                ? (Fragment) ARouter.getInstance().build("/home/SecondHomeFragment").navigation() : null;
        if (fragment1 != null) {
            fragments.add(fragment1);
        }
        if (fragment2 != null) {
            fragments.add(fragment2);
        }
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.resumeFragments();
        viewPager.setAdapter(pagerAdapter);
        // With at most two pages, a limit of 3 keeps every page attached while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPadHomeLoaded(DataBean dataBean) {

        // A secondScreen that StringUtils.isEmpty reports as empty gives one page, any other value
        // two.
        int pageCount =
                StringUtils.isEmpty(dataBean.getSecondScreen()) ? 1 : 2;
        //create the fragment while request the padHome data
        if (fragments.size() != pageCount) {
            // Rebuilds only when the count changes. With the startup list of one page and a
            // non-empty secondScreen, 1 differs from 2 and both pages are recreated, while a
            // repeat of the same data leaves them alone.
            setupFragments(pageCount);
        }

        HomeLiveData.getInstance().postValue(dataBean);
        //get the userMap data
        userMap = dataBean.getUserMap();
        // userMap must be non-null; a null one throws here, after the pager and HomeLiveData have
        // already been updated.
        nickNameText.setText(userMap.getNickname());
        levelText.setText("Lv" + userMap.getLevelNum());

        // Caps the display at 9999: 12000 shows "9999" with the extra icon visible, while exactly
        // 9999 shows "9999" with the icon hidden.
        if (userMap.getMedal() > 9999) {
            addIconText.setVisibility(View.VISIBLE);
            flowerText.setText("9999");
        } else {
            addIconText.setVisibility(View.GONE);
            flowerText.setText(String.valueOf(userMap.getMedal()));
        }

        // Shows current over next-level experience, e.g. 40 and 100 give "40/100". The same two
        // values feed the progress bar, with the max set before the current count.
        experienceText.setText(userMap.getExperience()
                + "/" + userMap.getEndExp());
        levelProgress.setMaxCount(userMap.getEndExp());
        levelProgress.setCurrentCount(userMap.getExperience());
        GlideHelper.loadCircleSizedDefault(context, userMap.getHeadImg(), headImage, R.dimen.dp_10,
                context.getResources().getColor(R.color.white));
    }

    @Override
    public void onFirstToIndexLoaded(Object data) {
        //if the first is false that will not show the gift dialog
        if (((boolean) data)) {
            HomeGiftDialogFragment dialogFragment =
                    HomeGiftDialogFragment.newInstance();
            dialogFragment.show(getSupportFragmentManager(), "homeGift");
        }
        requestGiftState();
    }

    @Override
    public void onAuthSuccess(Object data) {
        // Only false acts: the activity finishes, a toast appears and LoginActivity opens with
        // loginType 2 and isFinished true.
        boolean hasAuthLogin = (boolean) data;
        if (!hasAuthLogin) {
            finish();
            ToastUtils.showShort(context, "您还没有学习权限、请输入学习卡激活码");
            ARouter.getInstance().build("/main/LoginActivity")
                    .withInt("loginType", 2)
                    .withBoolean("isFinished", true)
                    .navigation();
        }
    }

    public void exitOnDoubleBackPress() {
        // With lastBackPressTime at 10000 ms, a press at 11500 ms (1500 apart) exits, while one at
        // 12500 ms (2500 apart) shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            ToastUtils.showShort(context.getApplicationContext(), context.getResources().getString(R.string.press_again_exit_program_text));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Exit happens only on API 16 and up. There the shown toast is cancelled, then
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (ToastHelper.getToast() != null) {
                    ToastHelper.getToast().cancel();
                }
                this.finishAffinity();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // fragments is null only before setupFragments has run.
        if (fragments != null) {
            fragments.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go to the double-press check and never to super, so the default back
        // handling does not run from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //the activity isn't destroy the request again
        if (!isDestroyed()) {
            requestHomeData();
        }
    }
}
