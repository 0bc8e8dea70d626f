/*
 * Shows a web page whose address comes from the launching intent, in a web view with a back
 * button. initData wires things in a fixed order: findView fills the view fields, bindClicks hooks
 * the back button, and initWebView reads the URL, syncs the login token as cookies and starts the
 * load. PageLoadWebViewClient receives the empty layout and URL, and toggles the base activity's
 * loading indicator while pages load.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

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
 * Registered under this ARouter path so other modules can open the screen by path rather than by
 * class.
 */
@Route(path = "/textbook/CommonWebViewActivity")
public class CommonWebViewActivity extends BaseActivity
{
    private String url;
    private EmptyLayout emptyLayout;
    private X5WebView webView;
    private   Button backButton;

    @SuppressLint("CheckResult")
    private void bindClicks()
    {

        // throttleFirst ignores further taps within one second of the first, so a quick double tap
        // calls finish once.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(unused -> {
                finish();
            });
    }

    @SuppressLint("NewApi")
    private void initWebView()
    {
        // The address is read from the activityUrl extra; this runs after findView because setUp
        // and loadUrl need the web view field already filled.
        url = getIntent().getStringExtra("activityUrl");
        WebViewHelper.setUp(webView, context);

        Logger.log(tag, "url===>" + url);

        String token = UserPrefs.getInstance()
            .getToken();

        // Cookies are synced before loadUrl so the first request for the page already carries the
        // token.
        loadUrlWithToken(url,token,context);
        webView.loadUrl(url);
        webView.setWebChromeClient(new ProgressWebChromeClient(null));
        webView.setWebViewClient(new PageLoadWebViewClient(this,context,emptyLayout,url));
    }

    private void findView()
    {
        backButton = (Button) findViewById(R.id.btn_homework_detail_back);
        emptyLayout = (EmptyLayout) findViewById(R.id.classify_wrong_web_empty);
        webView = (X5WebView) findViewById(R.id.common_web);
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
        // findView must run first because bindClicks and initWebView both use the fields it fills.
        findView();
        bindClicks();
        initWebView();
    }


    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_commonweb;
    }

    /**
     * 同步cookies
     */
    private void loadUrlWithToken(String url, String token, Context context)
    {
        // Puts the token in a one-entry map under the key token, which syncCookies takes together
        // with the URL and context.
        Map<String, String> header = new HashMap<>();
        header.put("token", token);
        webView.syncCookies(url, header, context);
    }



}
