/*
 * Shows a wrong-question practice page in an X5 web view and lets the user submit or advance with
 * one button. initData runs findView, bindClicks and loadWebPage in that order, because the later
 * steps use the views found first. WrongBookSubmitClick reads the package-visible flags,
 * WrongBookHandler redraws the button on message 1000, and the page reaches the activity through
 * WrongBookJsBridge.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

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

public class WrongBookActivity extends BaseActivity {

    private Button backButton;
    private String url;
    private int currentQuestion;
    private ImageView moreIcon;
    private AnimationDrawable moreAnimation;
    private int score;
    boolean firstQuestion = true;
    /**
     * Together these pick the button action: with no selection the tap prompts, a selection not
     * yet checked is submitted, and a checked one advances.
     */
    boolean optionChecked, canSubmit;
    boolean finished;
    ImageView submitButton;
    X5WebView webView;
    private EmptyLayout emptyLayout;
    /**
     * Created during construction, so it is bound to the constructing thread's looper, which is
     * the main thread for an activity; messages are handled there.
     */
    final Handler handler = new WrongBookHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_book;
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // triggers one action.
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new WrongBookFinishClick(this));

        RxView.clicks(submitButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new WrongBookSubmitClick(this));
    }

    @SuppressLint("NewApi")
    private void loadWebPage() {
        url = getIntent().getStringExtra("wrongBookDetailUrl");
        WebViewHelper.setup(webView, context, 130);
        String token = UserPrefs.getInstance().getToken();
        Logger.log(tag, "url===>" + url);
        // The token is handed to the web view before loadUrl so the first page request can use it.
        loadUrlWithToken(url, token, context);
        webView.loadUrl(url);
        webView.setWebChromeClient(new ProgressWebChromeClient(null));
        webView.setWebViewClient(new WrongBookWebViewClient(this, context, emptyLayout, url));
        // Page scripts call the activity through the object registered under this JavaScript name.
        webView.addJavascriptInterface(new WrongBookJsBridge(this), "ZjxPadAndroidWebView");
    }

    private void findView() {
        backButton = (Button) findViewById(R.id.btn_question_detail_back);
        submitButton = (ImageView) findViewById(R.id.iv_question_submit);
        emptyLayout = (EmptyLayout) findViewById(R.id.classify_wrong_web_empty);
        webView = (X5WebView) findViewById(R.id.classify_wrong_practice_web);
        submitButton = (ImageView) findViewById(R.id.iv_question_submit);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        // The more icon's background must be an AnimationDrawable for this cast; the animation
        // starts as soon as the views are found.
        moreAnimation = (AnimationDrawable) moreIcon.getBackground();
        moreAnimation.start();
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.text_book_wrong_book_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        bindClicks();
        loadWebPage();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 把token交给WebView
     */
    private void loadUrlWithToken(String url, String token, Context context) {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("token", token);
        webView.syncCookies(url, extraHeaders, context);
    }

}
