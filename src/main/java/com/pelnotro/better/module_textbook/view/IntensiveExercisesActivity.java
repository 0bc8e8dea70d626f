/*
 * Hosts an intensive-exercise page in a web view. The address comes from the exerciseDetailUrl
 * extra, the login token is synced as cookies before loading, and the page calls back through
 * IntensiveJsBridge. Submit taps go to SubmitClick. Flags such as hasNextQuestion, finished,
 * canSubmit and optionChecked are package-private, so those helpers share them with the activity.
 * The load animation on the more icon starts once the views are found.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.ProgressWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_textbook.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 强化练习
 */
@Route(path = "/textbook/IntensiveExercisesActivity")
public class IntensiveExercisesActivity extends BaseActivity
{
    /**
     * Built with this activity when the object is constructed, before any view exists.
     */
    final Handler handler = new IntensiveHandler(this);
    boolean    hasNextQuestion;
    ImageView submitButton;
    X5WebView webView;
    boolean finished;
    boolean canSubmit;
    boolean optionChecked;
    private AnimationDrawable moreAnimation;
    private ImageView   moreIcon;
    private Button      backButton;
    private TextView    titleView;
    private EmptyLayout emptyLayout;
    private int         unusedLevel;
    private int         unusedCount;
    private int         unusedIndex;
    private String      url;

    @SuppressLint("CheckResult")
    private void bindClicks()
    {


        // throttleFirst lets only the first back tap in each second call finish.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(unused -> {
                finish();
            });


        // Submit taps go to SubmitClick, at most one per second.
        RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new SubmitClick(this));


    }

    @SuppressLint("NewApi")
    private void initWebView()
    {
        // The address is read from the exerciseDetailUrl extra after findView has filled the web
        // view field.
        url = getIntent().getStringExtra("exerciseDetailUrl");

        Logger.log(url);
        WebViewHelper.setUp(webView, context, 130);

        String token = UserPrefs.getInstance()
            .getToken();

        // Cookies are synced before loadUrl so the first page request carries the login token.
        loadUrlWithToken(url, token, context);

        webView.loadUrl(url);

        webView.setWebChromeClient(new ProgressWebChromeClient(null));

        webView.setWebViewClient(new IntensiveWebViewClient(this, context, emptyLayout, url));

        // The page's script reaches IntensiveJsBridge through the object name given here.
        webView.addJavascriptInterface(new IntensiveJsBridge(this), "ZjxPadAndroidWebView");
    }


    private void findView()
    {
        backButton = (Button) findViewById(R.id.btn_intensive_exercise_back);
        emptyLayout = (EmptyLayout) findViewById(R.id.classify_wrong_web_empty);
        webView = (X5WebView) findViewById(R.id.classify_wrong_practice_web);
        titleView = (TextView) findViewById(R.id.tv_homework_title);
        submitButton = (ImageView) findViewById(R.id.iv_question_submit);

        moreIcon = (ImageView) findViewById(R.id.iv_more);
        // The more icon's background must be an AnimationDrawable, or this cast throws.
        moreAnimation = (AnimationDrawable) moreIcon.getBackground();
        //开始动画
        moreAnimation.start();

    }


    @Override
    protected void afterSetContent()
    {
        super.afterSetContent();
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.text_intensive_exercise_include)
            .navigationBarEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .init();
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_intensive_exercise;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // findView must come first, because bindClicks and initWebView read the fields it fills.
        findView();
        bindClicks();
        initWebView();
    }


    /**
     * Multiplies dp by the display density and adds 0.5 before the int cast, which rounds to the
     * nearest pixel: 3 dp at density 1.5 gives 4.5, plus 0.5 is 5.0, so 5.
     */
    private int dpToPx(Context context, float dp)
    {
        return (int) (context.getResources()
            .getDisplayMetrics()
            .density * dp + 0.5f);
    }


    /**
     * 同步cookies
     */
    private void loadUrlWithToken(String url, String token, Context context)
    {
        // Puts the token in a one-entry map under the key token, which syncCookies takes with the
        // URL.
        Map<String, String> header = new HashMap<>();
        header.put("token", token);
        webView.syncCookies(url, header, context);
    }



}
