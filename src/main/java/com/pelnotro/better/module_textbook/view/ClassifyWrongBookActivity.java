/*
 * Shows the wrong-question book as a web page with three subject tabs, each carrying an error
 * count. Tab clicks go through throttled click streams to consumers that call selectType with 1, 2
 * or 3. selectType stores the type, restyles the tabs, calls the page's errorQuestionList script
 * for that type and reloads the page. Counts are requested from the presenter in requestErrorCount
 * and shown in showErrorQuestions, and onResume refreshes both the counts and the page.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.ProgressWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_textbook.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/textbook/ClassifyWrongBookActivity")
public class ClassifyWrongBookActivity extends BaseActivity<ErrorQuestionContract.ErrorQuestionView, ErrorQuestionPresenterImpl>
        implements ErrorQuestionContract.ErrorQuestionView {


    private Button backButton;

    private ImageView changeListButton;

    private TextView chineseTab;


    private TextView mathTab;

    private TextView englishTab;

    private EmptyLayout emptyLayout;

    X5WebView webView;

    private String url;

    /**
     * Subject type shared by the tab styling, the script call and the count request. The values 1,
     * 2 and 3 match chineseTab, mathTab and englishTab.
     */
    private int currentType = 1;
    @MethodName(path = "question", requestType = 3, responseType = 0, url = "errorQuestionList")
    String questionListPath;

    /**
     * Every button and tab passes only its first click per second on to its consumer.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ClassifyWrongBookExitConsumer(this));
        RxView.clicks(changeListButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ChangelistOpenConsumer(this));

        RxView.clicks(chineseTab)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ChineseTabClickConsumer(this));

        RxView.clicks(mathTab)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new MathTabClickConsumer(this));
        RxView.clicks(englishTab)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new EnglishTabClickConsumer(this));

    }

    /**
     * Package-private, so callers in the same package can trigger it. With currentType 2 it
     * evaluates javascript:errorQuestionList(2) and only logs the returned value.
     */
    final void callWebQuestionList() {
        Logger.log("type" + currentType);
        webView.evaluateJavascript("javascript:errorQuestionList(" + currentType + ")", result ->
                Logger.log(tag, "errorQuestionList===>" + result));
    }

    /**
     * Always asks for page 1 with a page size of 10 for the current subject. courseId is stored as
     * an Integer, while the other two entries are Strings.
     */
    private void requestErrorCount() {
        HashMap map = new HashMap();
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("courseId", currentType);
        presenter.loadErrorQuestions(map);
    }


    /**
     * selectType(1) runs before setup and loading, so the first tab is styled as selected from the
     * start. The token cookie is synced before loadUrl so the first request carries it.
     */
    private void initWebView() {
        url = this.getIntent().getStringExtra("classifyWrongBookUrl");
        Logger.log(url);
        selectType(1);
        WebViewHelper.setup(webView, context, 130);
        String token = UserPrefs.getInstance().getToken();
        loadUrlWithToken(url, token, context);
        webView.loadUrl(url);
        webView.setWebChromeClient(new ProgressWebChromeClient(null));
        webView.setWebViewClient(new ClassifyWrongBookWebClient(this, context, emptyLayout, url));
        webView.addJavascriptInterface(new ClassifyWrongBookJsBridge(this), "ZjxPadAndroidWebView");
    }

    /**
     * Syncs a single token cookie for the URL without loading anything itself.
     */
    private void loadUrlWithToken(String url, String token, Context context) {
        Map<String, String> allCookies = new HashMap<>();
        allCookies.put("token", token);
        webView.syncCookies(url, allCookies, context);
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
     * Each time the activity comes back to the foreground, the counts are requested again and the
     * page is reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestErrorCount();
        webView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_wrong_book;
    }

    /**
     * The selected tab gets color_073C50 text and the click background; the other two get white
     * text and the normal background. A type outside 1 to 3 leaves the styling unchanged, but it
     * still becomes currentType and is sent to the script.
     */
    final void selectType(int type) {
        this.currentType = type;
        if (type == 1) {
            chineseTab.setTextColor(context.getResources().getColor(R.color.color_073C50));
            mathTab.setTextColor(context.getResources().getColor(R.color.white));
            englishTab.setTextColor(context.getResources().getColor(R.color.white));
            chineseTab.setBackgroundResource(R.drawable.selector_wrongbook_type_click);
            mathTab.setBackgroundResource(R.drawable.selector_wrongbook_type_normal);
            englishTab.setBackgroundResource(R.drawable.selector_wrongbook_type_normal);

        } else if (type == 2) {
            chineseTab.setTextColor(context.getResources().getColor(R.color.white));
            mathTab.setTextColor(context.getResources().getColor(R.color.color_073C50));
            englishTab.setTextColor(context.getResources().getColor(R.color.white));
            chineseTab.setBackgroundResource(R.drawable.selector_wrongbook_type_normal);
            mathTab.setBackgroundResource(R.drawable.selector_wrongbook_type_click);
            englishTab.setBackgroundResource(R.drawable.selector_wrongbook_type_normal);


        } else if (type == 3) {
            chineseTab.setTextColor(context.getResources().getColor(R.color.white));
            mathTab.setTextColor(context.getResources().getColor(R.color.white));
            englishTab.setTextColor(context.getResources().getColor(R.color.color_073C50));
            chineseTab.setBackgroundResource(R.drawable.selector_wrongbook_type_normal);
            mathTab.setBackgroundResource(R.drawable.selector_wrongbook_type_normal);
            englishTab.setBackgroundResource(R.drawable.selector_wrongbook_type_click);
        }

        callWebQuestionList();
        webView.reload();

    }

    /**
     * Creates the presenter that requestErrorCount calls through the presenter field.
     */
    @Override
    protected ErrorQuestionPresenterImpl createPresenter() {
        return new ErrorQuestionPresenterImpl();
    }

    /**
     * The views must be found before bindClicks and initWebView, since both use them. The counts
     * are requested before the page is set up.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        backButton = findViewById(R.id.btn_back);
        changeListButton = findViewById(R.id.iv_changelist);
        chineseTab = findViewById(R.id.wrong_book_chinese);
        mathTab = findViewById(R.id.wrong_book_math);
        englishTab = findViewById(R.id.wrong_book_english);

        webView = findViewById(R.id.classify_wrong_practice_web);
        emptyLayout = (EmptyLayout) findViewById(R.id.classify_wrong_web_empty);
        bindClicks();
        requestErrorCount();//请求错题数量
        initWebView();
    }

    /**
     * Each tab shows its label, a line break and the count in parentheses, capped at 999: 42 shows
     * (42) and 1200 shows (999+).
     */
    @Override
    public void showErrorQuestions(DataBean dataBean) {
        chineseTab.setText("语文\n(" + (dataBean.getChinese_error_no() > 999 ? "999+" : dataBean.getChinese_error_no()) + ")");
        mathTab.setText("数学\n(" + (dataBean.getMath_error_no() > 999 ? "999+" : dataBean.getMath_error_no()) + ")");
        englishTab.setText("英语\n(" + (dataBean.getEnglish_error_no() > 999 ? "999+" : dataBean.getEnglish_error_no()) + ")");
    }
}
