/*
 * Runs a homework exercise page in a web view and drives the native header around it. The page
 * reports through HomeworkJsBridge: the current question, option state and results. The bridge
 * updates the title and the submit image and opens ExerciseResultDialog, whose
 * ExerciseResultListener switches between analysis, a new round and leaving. Taps on the submit
 * image go to NextQuestionClickHandler, which runs the page's next-question scripts. Many fields
 * are package-private because these helper classes read and write them directly.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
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
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_textbook.R;
import com.pelnotro.better.module_textbook.bean.ResultDataBean;
import com.pelnotro.better.module_textbook.dialog.ExerciseResultDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Opened by this ARouter path, and it reads the homWorkUrl and chapterId extras.
 */
@Route(path = "/textbook/HomeworkActivity")
public class HomeworkActivity extends BaseActivity<HomeworkContract.HomeworkView, TextBookPresenter> implements HomeworkContract.HomeworkView
{
    private String unusedText;
    private      int               retryCount;
    private      AnimationDrawable moreAnimation;
    private      Disposable clickSubscription;
    private      ImageView         moreIcon;
    private      Button            backButton;
    private      EmptyLayout       emptyLayout;
    X5WebView webView;
    String    homeworkUrl;
    TextView  titleView;
    int allQuestionNum;
    ImageView submitButton;
    boolean     optionChecked;
    /**
     * currentNum and allQuestionNum are filled from the page's getExercisesItemData report.
     * NextQuestionClickHandler finishes the screen when they are equal and non-zero and
     * hasSubmitted is set.
     */
    int         currentNum    = 0;
    private List<ResultDataBean> resultList = new ArrayList<>();
    /**
     * Set once the user chooses to view the analysis; getExercisesItemData uses it to pick which
     * submit image to show.
     */
    boolean hasSubmitted = false;
    private             int               unusedCount;
    int contentHeight;
    private             int               unusedIndex;
    private             String            unusedLabel;
    int chapterId;
    /**
     * Non-null while a result dialog is in use. The bridge checks it to avoid stacking dialogs,
     * and onStop and each listener handler clear it.
     */
    ExerciseResultDialog resultDialog;
    @MethodName(path = "chapter", responseType = 2, url = "doRecordLastStudyChapterClass", requestType = 3)
    String recordChapterMethod;
    private             float             scoreRatio    = 0;

    /**
     * Required by HomeworkView but left empty, so anything the presenter delivers here is dropped.
     */
    @Override
    public void onDataLoaded(Object object)
    {
    }

    @SuppressLint("CheckResult")
    private void bindClicks()
    {

        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(unused -> {
                finish();
            });

        // Submit taps are also throttled to one per second, so one tap cannot run the
        // next-question scripts twice.
        RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new NextQuestionClickHandler(this));
    }


    @SuppressLint("NewApi")
    private void initWebView()
    {
        homeworkUrl = getIntent().getStringExtra("homWorkUrl");

        // Defaults to 0 when the extra is missing; the same id is used for the chapter request and
        // for the analysis URL.
        chapterId = getIntent().getIntExtra("chapterId", 0);

        WebViewHelper.setUp(webView, context, 130);


        Logger.log(tag, "homWorkUrl===>" + homeworkUrl);

        String token = UserPrefs.getInstance()
            .getToken();

        // Cookies are synced before loadUrl so the first page request already carries the login
        // token.
        loadUrlWithToken(homeworkUrl, token, context);

        webView.loadUrl(homeworkUrl);

        webView.setWebChromeClient(new ProgressWebChromeClient(null));

        webView.setWebViewClient(new HomeworkWebViewClient(this, context, emptyLayout, homeworkUrl));

        // The page's script reaches HomeworkJsBridge's @JavascriptInterface methods through the
        // object name given here.
        webView.addJavascriptInterface(new HomeworkJsBridge(this), "ZjxPadAndroidWebView");
    }

    private void requestChapterData()
    {
        // Sends the chapter id as an Integer, with classType 3 and chapterVideoId 0 as strings, to
        // the presenter.
        Map params = new HashMap<>();

        params.put("chapterId", chapterId);

        params.put("classType", "3");

        params.put("chapterVideoId", "0");

        presenter.requestChapterData(params);
    }


    private void findView()
    {
        backButton = (Button) findViewById(R.id.btn_homework_detail_back);
        emptyLayout = (EmptyLayout) findViewById(R.id.classify_wrong_web_empty);
        webView = (X5WebView) findViewById(R.id.classify_wrong_practice_web);
        titleView = (TextView) findViewById(R.id.tv_homework_title);
        submitButton = (ImageView) findViewById(R.id.iv_question_submit);

        moreIcon = (ImageView) findViewById(R.id.iv_more);
        // The more icon's background must be an AnimationDrawable, or this cast throws; the
        // animation starts as soon as the views are found.
        moreAnimation = (AnimationDrawable) moreIcon.getBackground();
        //开始动画
        moreAnimation.start();
    }

    @Override
    protected TextBookPresenter createPresenter()
    {
        return new TextBookPresenter();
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
    protected void initData(Bundle savedInstanceState)
    {
        findView();
        bindClicks();
        initWebView();
        // requestChapterData runs last because it uses the chapterId that initWebView reads from
        // the intent; run earlier, it would send 0.
        requestChapterData();
    }


    @Override
    protected void onStop()
    {
        super.onStop();
        // Dropping the reference on stop lets the bridge's next getResultData check find no dialog
        // and show a new one.
        resultDialog = null;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_homework;
    }

    /**
     * 同步cookies
     */
    private void loadUrlWithToken(String url, String token, Context context)
    {
        Map<String, String> header = new HashMap<>();
        header.put("token", token);
        webView.syncCookies(url, header, context);
    }


    /**
     * Builds the result dialog from the page's raw result string, shows it, then attaches
     * ExerciseResultListener for its buttons. The dialog is stored in resultDialog so the bridge
     * can tell that one is already up.
     */
    final void showResultDialog(String data)
    {

        //        数据回调
        resultDialog = ExerciseResultDialog.newInstance(data);
        resultDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        resultDialog.setOnResultListener(new ExerciseResultListener(this));
    }

}
