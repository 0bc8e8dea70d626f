/*
 * Hosts an intensive-practice web page and a change-list button. initData binds the views and
 * click handlers, then loads the URL from the "intensiveUrl" extra after syncing the token cookie.
 * exerciseId and courseCurrent start at 0, and the change-list button opens
 * IntensiveExercisesActivity only once exerciseId is non-zero. On each restart the page is
 * reloaded with the current courseCurrent appended.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_textbook.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/textbook/ClassifyIntensiveExercisesActivity")
public class ClassifyIntenSiveExerciseActivity extends BaseActivity {


    private Button backButton;
    ImageView changeListButton;

    private EmptyLayout emptyLayout;

    X5WebView webView;

    private String intensiveUrl;

    private String currentStatus = "0";
    /**
     * Package-private, so other classes in this package can set it; it defaults to 0, as does
     * courseCurrent.
     */
    int exerciseId;
    int courseCurrent;

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // Back clicks are cut to the first one per second before IntensiveExerciseBehaviorConsumer
        // handles them.
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new IntensiveExerciseBehaviorConsumer(this));
        RxView.clicks(changeListButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(it -> {
                    // While exerciseId is 0 the click is ignored. Otherwise the id and
                    // courseCurrent go into the query of a fixed practice address, passed as the
                    // exerciseDetailUrl extra; id 12 with course 3 gives ?id=12&courseCurrent=3.
                    if (exerciseId != 0) {
                        Intent intent = new Intent(context, IntensiveExercisesActivity.class);
                        intent.putExtra("exerciseDetailUrl", "http://pad.appview.example/intensivePractice?id=" + exerciseId + "&courseCurrent=" + courseCurrent);
                        startActivity(intent);
                    }
                });

    }

    /**
     * The token cookie is synced before loadUrl so the first request carries it. The chrome
     * client, page client and bridge all receive this activity.
     */
    private void loadWebPage() {
        intensiveUrl = this.getIntent().getStringExtra("intensiveUrl");
        Logger.log(tag, intensiveUrl);
        WebViewHelper.setup(webView, context, 130);
        String token = UserPrefs.getInstance().getToken();
        loadUrlWithToken(intensiveUrl, token, context);
        webView.loadUrl(intensiveUrl);
        webView.setWebChromeClient(new IntensiveExerciseWebChromeClient(this, null));
        webView.setWebViewClient(new IntensiveExerciseWebClient(this, context, emptyLayout, intensiveUrl));
        webView.addJavascriptInterface(new IntensiveExerciseJsBridge(this), "ZjxPadAndroidWebView");

    }


    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.classify_wrong_book_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Appends with "&", so intensiveUrl is expected to already carry a query string. With
     * courseCurrent 3, the reload adds &courseCurrent=3.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.log(tag, intensiveUrl + "&courseCurrent=" + courseCurrent);
        webView.loadUrl(intensiveUrl + "&courseCurrent=" + courseCurrent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_intensive_exercise;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        backButton = findViewById(R.id.btn_back);
        emptyLayout = findViewById(R.id.classify_wrong_web_empty);
        webView = findViewById(R.id.classify_wrong_practice_web);
        changeListButton = findViewById(R.id.iv_changelist);
        bindClicks();//绑定点击事件
        loadWebPage();
    }


    /**
     * Syncs a single token cookie for the URL; the loading is done by the caller.
     */
    private void loadUrlWithToken(String url, String token, Context context) {
        Map<String, String> allCookies = new HashMap<>();
        allCookies.put("token", token);
        webView.syncCookies(url, allCookies, context);
    }
}
