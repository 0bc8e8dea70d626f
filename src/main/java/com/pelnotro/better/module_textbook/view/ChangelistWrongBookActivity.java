/*
 * Shows a change-list web page inside the app's WebView. initData finds the views, which loads the
 * page at once, and then wires the back button. Loading first syncs the user's token into the
 * WebView cookies for the page URL. It then loads the page and attaches the progress, page and
 * JavaScript bridge handlers.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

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

public class ChangelistWrongBookActivity extends BaseActivity {


    private Button backButton;

    private EmptyLayout emptyLayout;

    private X5WebView webView;

    private String changeListUrl;

    /**
     * throttleFirst passes the first click and drops any further clicks for one second, so a
     * double tap reaches ChangelistFinishClick once.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ChangelistFinishClick(this));
    }

    /**
     * The URL comes only from the "changeListUrl" intent extra. Cookies are synced before loadUrl
     * so the first request already carries the token.
     */
    private void loadChangeListPage() {
        changeListUrl = this.getIntent().getStringExtra("changeListUrl");
        Logger.log(tag, "url===>" + changeListUrl);
        WebViewHelper.setup(webView, context, 130);
        String token = UserPrefs.getInstance().getToken();
        loadUrlWithToken(changeListUrl, token, context);
        webView.loadUrl(changeListUrl);
        webView.setWebChromeClient(new ProgressWebChromeClient(null));
        webView.setWebViewClient(new ChangelistWebClient(this, context, emptyLayout, changeListUrl));
        // The bridge is exposed to page scripts under the name ZjxPadAndroidWebView.
        webView.addJavascriptInterface(new ChangelistJsBridge(this), "ZjxPadAndroidWebView");

    }


    private void findView() {
        backButton = findViewById(R.id.btn_wrong_book_change_list_back);
        emptyLayout = findViewById(R.id.classify_wrong_web_empty);
        webView = findViewById(R.id.classify_wrong_practice_web);
        loadChangeListPage();
    }

    /**
     * Offsets the title bar include below the status bar and switches to dark status-bar text.
     */
    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.classify_wrong_book_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_list_wrong_book;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();//查找控件，填充数据
        bindClicks();//绑定点击事件
    }



    /**
     * Syncs a single "token" cookie for the URL and loads nothing itself; the page load is done by
     * the caller.
     */
    private void loadUrlWithToken(String url, String token, Context context) {
        Map<String, String> allCookies = new HashMap<>();
        allCookies.put("token", token);
        webView.syncCookies(url, allCookies, context);
    }
}
