/*
 * Shows the outcome of a finished oral calculation test. It reads the record id and the source
 * from the launching intent and asks the presenter for the record. In showRecord it fills in the
 * time, experience, flowers and score, picks a result image and sound, and loads a bundled results
 * page, into which the question records are injected once the page has loaded. The shared
 * OralLiveData supplies the catalog position used to decide whether a next level exists and to
 * advance to it. Closing goes through an exit dialog that a stored preference can suppress.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.QuestionRecordListBean;
import com.cybevia.android.lib_common.dialog.LiteracyResultDialog;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.cybevia.android.lib_common.utils.TimeFormatUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.EmptyViewWebViewClient;
import com.cybevia.android.lib_common.widget.web.ProgressWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.contract2.RecordContract;
import com.pelnotro.better.module_literacy.presenter2.ReadingDetailPresenter;
import com.pelnotro.better.module_literacy.oral.bean.OralDataBean;
import com.pelnotro.better.module_literacy.oral.livedata.OralLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 口算测试结果页
 */
@Route(path = "/oral/OralCalculationResultActivity")
public class OralCalculationResultActivity extends BaseActivity<RecordContract.RecordViewContract, ReadingDetailPresenter> implements RecordContract.RecordViewContract, Observer<OralDataBean> {

    /**
     * The back button closes directly when opened from history and otherwise goes through the exit
     * dialog to the list page.
     */
    private Button backButton;//返回按钮
    private X5WebView webView;//网页
    private ImageView resultImage;//结果图片
    private TextView timeView;//时间
    private TextView experienceView;//经验值
    private TextView flowerView;//小红花
    private TextView backContentsView;//返回目录
    private TextView nextLevelView;//下一级
    private TextView scoreView;//分数

    /**
     * One intent is reused by every navigation; its target class is set just before use, and it
     * carries no extras.
     */
    private Intent navIntent;//通用intent
    /**
     * Holds the player created for the latest result sound.
     */
    MediaPlayer mediaPlayer;
    /**
     * Catalog data delivered by OralLiveData through onChanged, read when deciding on the next
     * level and when moving to it.
     */
    private OralDataBean oralData;

    /**
     * Defaults to 0 when the intent has no recordId extra.
     */
    private int recordId;

    /**
     * The value "history" means the page was opened from history: no sound plays, the navigation
     * buttons are hidden, and the back button closes without the dialog.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_calculation_result;
    }

    @Override
    protected ReadingDetailPresenter createPresenter() {
        return new ReadingDetailPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // bindClickListeners uses these views, so binding has to come first.
        findView();//绑定控件
        initIntentData();//初始化数据
        bindClickListeners();//绑定控件的点击监听
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Offsets the included title bar below the status bar and requests dark status bar icons,
        // with 0.2 as the bar's alpha where dark icons aren't supported.
        ImmersionBar.with(this).titleBarMarginTop(R.id.oral_calculation_result_include)
                .navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * 初始化Intent传值，加载数据
     */
    private void initIntentData() {
        navIntent = new Intent();
        // Observing with this activity as owner ties delivery to its lifecycle, and each new value
        // replaces oralData.
        OralLiveData.getInstance().observe(this, this);//拿到OralDataBean
        recordId = getIntent().getIntExtra("recordId", 0);
        from = getIntent().getStringExtra("from");
        loadRecord(recordId);
    }

    /**
     * 绑定控件的点击监听
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Each throttled listener accepts the first click in a one-second window and drops the
        // repeats.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            if (from.equals("history")) {
                // super.finish bypasses the overridden finish and its dialog.
                super.finish();
            } else {
                navIntent.setClass(context, OralCalculationListActivity.class);
                showExitDialogThen(navIntent);
            }
        });
        //返回书本目录
        RxView.clicks(backContentsView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            navIntent.setClass(context, OralCalculationListActivity.class);
            showExitDialogThen(navIntent);
        });
        //进入下一级
        RxView.clicks(nextLevelView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            // Advances the shared position by one and posts it, so observers of OralLiveData see
            // the new level before the details page starts.
            oralData.setPosition(oralData.getPosition() + 1);
            OralLiveData.getInstance().postValue(oralData);
            navIntent.setClass(context, OralCalculationDetailsActivity.class);
            startActivity(navIntent);
            // Closes directly, with no exit dialog.
            super.finish();
        });
    }

    /**
     * 绑定控件
     */
    private void findView() {
        backButton = findViewById(R.id.oral_calculation_result_back);
        webView = findViewById(R.id.oral_calculation_result_web);
        resultImage = findViewById(R.id.oral_calculation_result_img);
        timeView = findViewById(R.id.oral_calculation_result_time);
        experienceView = findViewById(R.id.oral_calculation_result_experience);
        flowerView = findViewById(R.id.oral_calculation_result_flower);
        backContentsView = findViewById(R.id.oral_calculation_result_back_contents);
        nextLevelView = findViewById(R.id.oral_calculation_result_next_level);
        scoreView = findViewById(R.id.oral_calculation_result_score);
    }

    /**
     * 请求数据
     *
     * @param recordId 记录id
     */
    private void loadRecord(int recordId) {
        // The presenter takes its parameters as strings, so the id is converted.
        Map<String, String> map = new HashMap<>();
        map.put("recordId", String.valueOf(recordId));
        presenter.requestQuestion(map);
    }

    /**
     * 播放结果提示音
     *
     * @param soundResId 提示音的raw资源id
     */
    private void playSound(int soundResId) {
        try {
            // MediaPlayer.create returns null when the resource can't be prepared; that case and
            // any start failure end in the catch, which only prints the trace.
            mediaPlayer = MediaPlayer.create(context, soundResId);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new PlayerStopListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回记录
     *
     * @param data 返回的数据
     */
    @Override
    public void showRecord(DataBean data) {
        // The star count arrives as a string; a non-numeric value throws here before any view
        // changes.
        int starLevel = Integer.parseInt(data.getStarAmount());
        if (from.equals("history")) {
            backContentsView.setVisibility(View.GONE);
            nextLevelView.setVisibility(View.GONE);
        } else {
            backContentsView.setVisibility(View.VISIBLE);
            nextLevelView.setVisibility(View.VISIBLE);
        }
        // Next level appears only outside history, when the catalog has an entry after the current
        // one and at least one star was earned. With 5 entries, position 3 allows it (5 > 4), but
        // position 4 does not (5 > 5 is false).
        if (!from.equals("history") && oralData.getCatalogDetailsListBeans().size() > oralData.getPosition() + 1) {
            if (starLevel > 0) {
                nextLevelView.setVisibility(View.VISIBLE);
            } else {
                nextLevelView.setVisibility(View.GONE);
            }
        } else {
            nextLevelView.setVisibility(View.GONE);
        }
        experienceView.setText("+" + data.getExperience());
        flowerView.setText("+" + data.getMedal());
        // Time is given in seconds as a string and formatted for display.
        timeView.setText("用时：" + TimeFormatUtils.formatTime(Integer.parseInt(data.getTime())));
        scoreView.setText(data.getRightNum());
        // These defaults cover star counts above 3, which get the no-star image with the
        // three-star sound.
        int image = R.drawable.oral_calculation_result_no_start_icon;//默认无星图片
        int source = R.raw.oral_details_three_star_audio;//默认三星音效
        // Zero or negative stars use the one-star sound and also hide next level.
        if (starLevel <= 0) {
            source = R.raw.oral_details_one_star_audio;
            nextLevelView.setVisibility(View.GONE);
            image = R.drawable.oral_calculation_result_no_start_icon;
        } else if (starLevel == 1) {
            source = R.raw.oral_details_one_star_audio;
            image = R.drawable.oral_calcualtion_result_fighting_icon;
        } else if (starLevel == 2) {
            source = R.raw.oral_details_two_star_audio;
            image = R.drawable.oral_calculation_result_not_bad_icon;
        } else if (starLevel == 3) {
            image = R.drawable.oral_calculation_result_correct_icon;
        }
        // The sound plays only for a freshly finished test, not when reviewing history.
        if (!from.equals("history")) {
            playSound(source);
        }
        resultImage.setImageResource(image);//显示图片
        WebViewHelper.setup(webView, context);//网页加载配置
        webView.setWebChromeClient(new ProgressWebChromeClient(null));
        // The results page is a bundled asset; the client set next pushes the question records
        // into it once the page has loaded.
        String url = "file:///android_asset/web/oral/padFinish.html";
        webView.loadUrl(url);
        webView.setWebViewClient(new ResultWebViewClient(context, url, data.getQuestionRecordList()));
    }

    /**
     * 自定义返回键逻辑
     */
    @Override
    public void finish() {
        // Every finish call, including system back, goes through the exit dialog; the real close
        // is super.finish inside showExitDialogThen.
        showExitDialogThen(null);
    }

    @Override
    public void onChanged(OralDataBean oralDataBean) {
        oralData = oralDataBean;
    }

    @Override
    protected void onDestroy() {
        // JavaScript is turned off and the view is cleared and destroyed before super.onDestroy
        // runs.
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 退出Dialog和跳转Activity
     *
     * @param navIntent 要跳转的intent，为null时只关闭页面
     */
    private void showExitDialogThen(Intent navIntent) {
        // The "oral_never_show" flag in the "dialog_sp" store suppresses the dialog once the user
        // has chosen not to see it again.
        SharedPreferencesHelper sp = new SharedPreferencesHelper(context, "dialog_sp");
        boolean isNeverShow = sp.getBoolean("oral_never_show", false);
        if (!isNeverShow) {
            LiteracyResultDialog resultDialog = new LiteracyResultDialog();
            resultDialog.show(getSupportFragmentManager(), "oralResultDialog");
            // The listener saves the user's never-show choice, then navigates if an intent was
            // given and closes; nothing happens until the dialog reports back.
            resultDialog.setResultListener(neverShowAgain -> {
                sp.putBoolean("oral_never_show", neverShowAgain);
                if (navIntent != null) {
                    startActivity(navIntent);
                }
                super.finish();
            });
        } else {
            if (navIntent != null) {
                startActivity(navIntent);
            }
            super.finish();
        }
    }

    /**
     * 自定义WebViewClient
     */
    class ResultWebViewClient extends EmptyViewWebViewClient {

        /**
         * Records that are serialized to JSON and handed to the page in onPageFinished.
         */
        private List<QuestionRecordListBean> questionRecords;

        public ResultWebViewClient(Context context, EmptyLayout emptyLayout, String url) {
            super(context, emptyLayout, url);
        }

        /**
         * Passes no empty layout to the base client and keeps the records for injection.
         */
        public ResultWebViewClient(Context context, String url, List<QuestionRecordListBean> questionRecords) {
            super(context, null, url);
            this.questionRecords = questionRecords;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.d("errorCode = " + errorCode + ",description=" + description);//打印错误码

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Cookies for the loaded URL are read only to be logged.
            String cookieString = CookieManager.getInstance().getCookie(url);//同步getCookie值
            Logger.d(OralCalculationResultActivity.this.tag, "getCookies:" + cookieString);
            super.onPageFinished(view, url);

            // The page's getQuestionList can only be called after the page has loaded, so the
            // records are sent here as a single-quoted JSON string argument.
            webView.evaluateJavascript("javascript:getQuestionList('" + GsonUtils.getGson().toJson(questionRecords) + "')", new WebLoadCallback(this));
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Certificate errors cancel the load before the base handler runs.
            handler.cancel(); //证书错误时中止加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            // Web links open in this same WebView and are reported as handled; other schemes
            // return false and are left to the WebView's default handling.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }

    }
}
