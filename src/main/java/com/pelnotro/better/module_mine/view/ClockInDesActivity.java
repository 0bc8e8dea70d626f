/*
 * Clock-in rules screen: initData binds the back and confirm buttons to throttled click consumers,
 * and confirmJoin submits an empty map through ClockInDesPresenter. When the presenter hands a
 * result to showResult, the screen opens ClockInListActivity and finishes itself, so back
 * navigation from the list skips this page.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 打卡规则
 */
@Route(path = "/mine/ClockInDesActivity")
public class ClockInDesActivity extends BaseActivity<ClockInDesContract.ClockInDesViewContract, ClockInDesPresenter> implements ClockInDesContract.ClockInDesViewContract {

    @MethodName(path = "clock", requestType = 0, responseType = 2, url = "clockConfirm")
    String clockConfirmMethod;
    private Button btnBack;
    private Button btnKnow;

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst lets the first tap through and drops taps in the following second; the
        // returned Disposable is discarded, which is why CheckResult is suppressed.
        com.jakewharton.rxbinding3.view.RxView.clicks(this.btnBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ClockInDesBackConsumer(this));
        com.jakewharton.rxbinding3.view.RxView.clicks(this.btnKnow).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ClockInDesRefreshConsumer(this));
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Pushes the title bar include below the status bar and asks for dark status-bar text.
        ImmersionBar.with(this).titleBarMarginTop(R.id.mine_clock_in_des_include).navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_in_des;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.btnBack = (Button) findViewById(R.id.btn_back);
        this.btnKnow = (Button) findViewById(R.id.btn_know);
        bindClicks();
    }

    /**
     * The submit is always sent with an empty parameter map.
     */
    final void confirmJoin() {
        presenter.submit(new HashMap<>());
    }

    @Override
    protected ClockInDesPresenter createPresenter() {
        return new ClockInDesPresenter();
    }


    @Override
    public void showResult(Object result) {
        // The result value itself is ignored; any result leads to the list.
        startActivity(new Intent(this.context, ClockInListActivity.class));
        finish();
    }
}
