/*
 * Dialog fragment in which the learner traces one character on a local HTML page inside a WebView,
 * and which then records the attempt through AnswerPresenterImpl. onCreate reads the arguments set
 * by newInstance, and onCreateView binds the views and sets up the WebView. When the page finishes
 * loading, HandWritingWebViewClient pushes the word and stroke data into it. A finished drawing,
 * reported through HandWritingJsBridge, leads to submitWordProgress. showResult then posts a
 * ChapterSelectEvent, notifies the listener and starts a 2-second countdown that dismisses the
 * dialog.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.event.EventBusHolder;
import com.cybevia.android.lib_common.event.bean.ChapterSelectEvent;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.EmptyViewWebViewClient;
import com.cybevia.android.lib_common.widget.web.ProgressWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.contract.WordProgressContract;
import com.pelnotro.better.module_literacy.presenter.AnswerPresenterImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 手动书写
 */
public class LiteracyHandWritingDialog extends BaseDialogFragment<WordProgressContract.PlayerView, AnswerPresenterImpl> implements WordProgressContract.PlayerView {
    private static final String TAG = "LiteracyHandWritingDialog";
    /**
     * Bundle keys shared by newInstance and onCreate; the two must agree, or the values read back
     * fall to null or 0.
     */
    private static final String KEY_STROKES = "strokes";
    private static final String KEY_WORD = "word";
    private static final String KEY_WORD_ID = "wordId";
    private static final String KEY_WORD_TYPE = "wordType";
    private static final String KEY_CHAPTER_ID = "chapterId";
    private ImageView closeButton;
    private WebView webView;
    /**
     * Stroke data for the character, passed as the second string argument of
     * quizCharacterWithJSON.
     */
    private String strokes;
    private String word;
    /**
     * Package-private so that HandWritingJsBridge can read the ids when it submits progress; each
     * is 0 when absent from the arguments.
     */
    int chapterId;
    int wordId;
    int wordType;
    /**
     * Set in setupWebView and used by HandWritingJsBridge for the wrong-stroke vibration.
     */
    Vibrator vibrator;

    /**
     * Packs the character data and ids into the arguments Bundle so that onCreate restores them,
     * including when the fragment is recreated.
     */
    public static LiteracyHandWritingDialog newInstance(String strokes, String word, int wordId, int wordType, int chapterId) {
        LiteracyHandWritingDialog fragment = new LiteracyHandWritingDialog();
        Bundle args = new Bundle();
        args.putString(KEY_STROKES, strokes);
        args.putString(KEY_WORD, word);
        args.putInt(KEY_WORD_ID, wordId);
        args.putInt(KEY_WORD_TYPE, wordType);
        args.putInt(KEY_CHAPTER_ID, chapterId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty arguments leave word and strokes null and all three ids at 0. The page is then called
     * as quizCharacterWithJSON('null','null'), and progress is submitted with 0 ids.
     */
    public static LiteracyHandWritingDialog newInstance() {
        LiteracyHandWritingDialog fragment = new LiteracyHandWritingDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned in onCreateDialog; the close button and HandWritingCountdownCallback dismiss
     * through it.
     */
    Dialog dialog;

    @Override
    protected AnswerPresenterImpl createPresenter() {
        return new AnswerPresenterImpl();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_literacy_hand_writing, container, false);
        bindViews(view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        // 设置对话框为无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 从布局中加载自定义的对话框界面
        dialog.setContentView(R.layout.dialog_literacy_hand_writing);
        // 获取 Dialog 窗口的 WindowManager
        dialog.getWindow().getWindowManager();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults; Bundle.getInt returns 0 and getString
        // returns null for missing keys.
        if (getArguments() != null) {
            strokes = getArguments().getString(KEY_STROKES);
            word = getArguments().getString(KEY_WORD);
            wordId = getArguments().getInt(KEY_WORD_ID);
            wordType = getArguments().getInt(KEY_WORD_TYPE);
            chapterId = getArguments().getInt(KEY_CHAPTER_ID);
        }
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.literacy_dialog_close);
        // The background is set transparent and then given alpha 2 out of 255, so it stays almost
        // invisible.
        webView = view.findViewById(R.id.literacy_dialog_web);
        //设置WebView背景透明
        webView.setBackgroundColor(Color.TRANSPARENT);
        //设置webView透明度
        webView.getBackground().setAlpha(2);
        // Runs inside onCreateView, after closeButton and webView have been bound, since
        // setupWebView uses both.
        setupWebView();
    }

    /**
     * Replaced with a new timer each time startCountdown runs.
     */
    private CountdownTimer timer;
    /**
     * 倒计时
     */
    private static final long TIMEOUT_MS = 2000L;

    /**
     * 弹窗自动关闭
     */
    private void startCountdown() {
        // Configures 2000 ms in total with a 10 ms interval; when it finishes,
        // HandWritingCountdownCallback dismisses the dialog.
        timer = new CountdownTimer();
        timer.setTotalTime(TIMEOUT_MS);
        timer.setInterval(10L);
        timer.setListener(new HandWritingCountdownCallback(this));
        timer.start();
    }

    @SuppressLint("CheckResult")
    private void setupWebView() {
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // throttleFirst accepts one click and then ignores clicks for 1 second, so rapid taps call
        // dismiss once.
        RxView.clicks(closeButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unit -> dialog.dismiss());
        WebViewHelper.init(webView, context);
        // 设置 WebChromeClient
        webView.setWebChromeClient(new ProgressWebChromeClient(null));
        //加载本地文件
        webView.loadUrl("file:///android_asset/web/LiteracyDetailHandWritingDialog.html");
        // The client is set in the same pass as loadUrl. Its onPageFinished pushes the character
        // into the page, and the asset path also serves as its failingUrl.
        webView.setWebViewClient(new HandWritingWebViewClient(context, "file:///android_asset/web/LiteracyDetailHandWritingDialog.html"));
        // The page reaches HandWritingJsBridge through the object name LiteracyWriting, which the
        // page script must use.
        webView.addJavascriptInterface(new HandWritingJsBridge(LiteracyHandWritingDialog.this), "LiteracyWriting");
    }


    public CompleteListener getListener() {
        return listener;
    }

    /**
     * 完成监听
     */
    public interface CompleteListener {
        void onComplete();
    }

    /**
     * Optional; when it is null, showResult still shows the toast, posts the event and starts the
     * countdown.
     */
    private CompleteListener listener;

    public void setListener(final CompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Result callback of the PlayerView contract. It shows a toast, posts a type 1
     * ChapterSelectEvent for this chapterId on the shared bus, notifies the listener and only then
     * starts the 2-second auto-close.
     */
    @Override
    public void showResult(final Object result) {
        Logger.debug(TAG, "进度记录完成");
        ToastUtils.showShort(context, context.getResources().getString(R.string.complete_hand_writing_text));
        ChapterSelectEvent event = new ChapterSelectEvent();
        event.setType(1);
        event.setChapterId(chapterId);
        EventBusHolder.getBus().post(event);
        if (getListener() != null) {
            getListener().onComplete();
        }
        startCountdown();
    }

    /**
     * 转义后作为 JavaScript 单引号字符串的内容
     */
    private static String escapeJs(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. For example it's becomes it\'s, whereas the reverse order would
        // give it\\'s and end the JS string early. Null returns null, which concatenates as the
        // text null.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Inner class so that it can read word, strokes and the dialog's webView.
     */
    class HandWritingWebViewClient extends EmptyViewWebViewClient {
        public HandWritingWebViewClient(Context context, EmptyLayout baseErrorView, String failingUrl) {
            super(context, baseErrorView, failingUrl);
        }

        /**
         * Passes null as the error layout.
         */
        public HandWritingWebViewClient(Context context, String failingUrl) {
            super(context, null, failingUrl);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            //打印当前页面的 Cookie
            Logger.debug(TAG, "getCookies:" + CookieManager.getInstance().getCookie(url));
            super.onPageFinished(webView, url);
            // The parameter shadows the field, hence the qualified dialog webView. A word a'b is
            // sent as quizCharacterWithJSON('a\'b', ...) with the escaped strokes as the second
            // argument.
            LiteracyHandWritingDialog.this.webView.evaluateJavascript("javascript:quizCharacterWithJSON('" + escapeJs(word) + "','" + escapeJs(strokes) + "')", new WritingFinishCallback(this));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Single-argument Logger.debug, so the line carries no TAG.
            Logger.debug("errorCode = " + errorCode + ",description=" + description);
        }

        /**
         * 处理服务器返回的http错误信息，比如404/500等响应码
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        /**
         * 处理https的证书错误ssl error
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时取消加载
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * 如果需要根据url跳整个webview内跳转，则需要下面的方法
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //如果是http就执行下面loadUrl加载出来,如果不是,则返回false,不消费这个url
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // http and https links load in this same WebView and are reported as handled.
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    }

    /**
     * Called by HandWritingJsBridge on the UI thread. The map uses the key type for wordType, so
     * ids 3, 12 and 1 give chapterId=3, wordId=12 and type=1 as strings, which are passed to
     * submitWordProgress.
     */
    final void submitProgress(int chapterId, int wordId, int wordType) {
        Map<String, String> params = new HashMap<>();
        params.put("chapterId", String.valueOf(chapterId));
        params.put("wordId", String.valueOf(wordId));
        params.put("type", String.valueOf(wordType));
        presenter.submitWordProgress(params);
    }

    @Override
    public void showMessage(final int code, final String message) {
        super.showMessage(code, message);
    }

}
