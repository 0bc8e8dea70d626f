/*
 * Shows a homework analysis page in a web view, using the same layout as HomeworkActivity but with
 * no route path, chapter request or load animation. The page talks back through HomeworkJsBridge2
 * under the same object name, submit taps go to NextQuestionClick, and showResultDialog opens
 * ExerciseResultDialog with ResultDialogListener. currentNum, allQuestionNum, hasSubmitted and the
 * view fields are package-private so those helpers can reach them. initData must run findView
 * before bindClicks and initWebView, because both use the fields it fills.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.ProgressWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_textbook.R;
import com.pelnotro.better.module_textbook.bean.ResultDataBean;
import com.pelnotro.better.module_textbook.dialog.ExerciseResultDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeworkParsingActivity extends BaseActivity
{
    int unusedCount;
    int               allQuestionNum;
    int               currentNum    = 0;
    int               unusedIndex;
    List<ResultDataBean> resultList = new ArrayList<>();
    String            unusedLabel;
    private             Button            backButton;
    private             EmptyLayout       emptyLayout;
    ImageView         submitButton;
    TextView          titleView;
    /**
     * Built with this activity when the activity object is constructed, before any view exists.
     */
    final     Handler  handler    = new HomeworkHandler(this);
    X5WebView webView;
    boolean           hasSubmitted;
    private                String    url;

    @SuppressLint("CheckResult")
    private void bindClicks()
    {
        // Back taps are throttled to one per second so a double tap finishes only once.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(unused -> {
                finish();
            });
        // Submit taps are handed to NextQuestionClick, again at most one per second.
        RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new NextQuestionClick(this));
    }

    private void initWebView()
    {
        // The address is read from the homWorkUrl extra, the same key HomeworkActivity uses.
        url = getIntent().getStringExtra("homWorkUrl");
        WebViewHelper.setUp(webView, context);
        String token = UserPrefs.getInstance()
            .getToken();

        // Cookies are synced before loadUrl so the first request carries the token.
        loadUrlWithToken(url, token, context);
        webView.loadUrl(url);

        webView.setWebChromeClient(new ProgressWebChromeClient(null));

        webView.setWebViewClient(new ParsingWebViewClient(this, context, emptyLayout, url));

        // HomeworkJsBridge2 is registered under the same object name HomeworkActivity uses, so
        // page scripts address it the same way.
        webView.addJavascriptInterface(new HomeworkJsBridge2(this), "ZjxPadAndroidWebView");
    }


    private void findView()
    {
        backButton = (Button) findViewById(R.id.btn_homework_detail_back);
        emptyLayout = (EmptyLayout) findViewById(R.id.classify_wrong_web_empty);
        webView = (X5WebView) findViewById(R.id.classify_wrong_practice_web);
        titleView = (TextView) findViewById(R.id.tv_homework_title);
        submitButton = (ImageView) findViewById(R.id.iv_question_submit);

    }


    @Override
    protected void afterSetContent()
    {
        super.afterSetContent();
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.text_book_home_work_include)
            .navigationBarEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .init();
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_homework;
    }



    /**
     * The dialog is kept only in a local variable, so this activity does not track whether one is
     * already showing; ResultDialogListener receives the activity to act on.
     */
    final void showResultDialog(String data)
    {


        //        数据回调
        ExerciseResultDialog resultDialog = ExerciseResultDialog.newInstance(data);
        resultDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        resultDialog.setOnResultListener(new ResultDialogListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // findView runs first because the two calls after it use the fields it fills.
        findView();
        bindClicks();
        initWebView();
    }


    /**
     * 同步cookies
     */
    private void loadUrlWithToken(String url, String token, Context context)
    {
        // Puts the token in a one-entry map under the key token for syncCookies.
        Map<String, String> header = new HashMap<>();
        header.put("token", token);
        webView.syncCookies(url, header, context);
    }



}
