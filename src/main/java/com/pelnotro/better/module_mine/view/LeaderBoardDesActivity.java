/*
 * Leaderboard rules screen with no presenter: initData finds the two buttons and the description
 * text, fills the text from inline HTML and binds both buttons. Back and the confirm button each
 * go through a throttled consumer that finishes the activity.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_mine.R;

import java.util.concurrent.TimeUnit;

//排行榜规则
public class LeaderBoardDesActivity extends BaseActivity {
    private Button btnBack;
    private Button btnKnow;
    private TextView tvDes;

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // Each button passes at most one tap per second; the discarded Disposable is why
        // CheckResult is suppressed.
        com.jakewharton.rxbinding3.view.RxView.clicks(this.btnBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new BackClickConsumer(this));
        com.jakewharton.rxbinding3.view.RxView.clicks(this.btnKnow).throttleFirst(1, TimeUnit.SECONDS).subscribe(new KnowClickConsumer(this));
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.mine_leader_board_des_include).navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.btnBack = (Button) findViewById(R.id.btn_back);
        this.btnKnow = (Button) findViewById(R.id.btn_know);
        this.tvDes = (TextView) findViewById(R.id.tv_des);
        // Html.fromHtml renders the bold labels and turns the br tags into line breaks.
        this.tvDes.setText(Html.fromHtml("<b><tt>等级：</tt></b>在使用软件完成学习时，会获得经验值奖励，经验值的增加可提升等级。<br /><br /><b><tt>小红花：</tt></b>在使用软件完成学习时，会根据学习结果获得不同的小红花的奖励。"));
        bindClicks();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leader_board_des;
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter: this screen makes no requests.
        return null;
    }
}
