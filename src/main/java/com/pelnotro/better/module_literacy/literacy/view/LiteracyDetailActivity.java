/*
 * Shows the details of one word from a shared word list and lets the user step through the list,
 * play the word's audio and open a handwriting pad. The list arrives through LiteracyListLiveData:
 * onChanged stores it, and loadWordAt clamps position into range and asks the presenter for that
 * word's details by id. showExhibitionList renders the returned entries as one tab per pinyin
 * reading. showWordDetail fills the text views, restarts the audio and, while webLoaded is false,
 * loads the stroke-animation page, whose onPageFinished passes the current word and strokes to
 * JavaScript. On finish, the list (with the completion flags set by the handwriting pad) and the
 * learned words are written back to their LiveData holders.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.LiteracyListBean;
import com.cybevia.android.lib_common.event.EventBusHolder;
import com.cybevia.android.lib_common.event.bean.ChapterSelectEvent;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.textview.BaseGridTextIndicator;
import com.cybevia.android.lib_common.widget.web.EmptyViewWebViewClient;
import com.cybevia.android.lib_common.widget.web.ProgressWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.contract.MediaContract;
import com.pelnotro.better.module_literacy.presenter.QuestionPresenterImpl;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyPhonologyWordsAdapter;
import com.pelnotro.better.module_literacy.literacy.dialog.LiteracyHandWritingDialog;
import com.pelnotro.better.module_literacy.literacy.livedata.LearnedWordLiveData;
import com.pelnotro.better.module_literacy.literacy.livedata.LiteracyListLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LiteracyDetailActivity extends BaseActivity<MediaContract.PlayerView, QuestionPresenterImpl> implements MediaContract.PlayerView, Observer<List<LiteracyListBean>> {

    /**
     * Index into literacyList of the word being shown. It starts from the "position" extra with a
     * default of -1, is moved by the previous and next buttons, and is clamped by loadWordAt.
     */
    private int position;
    private BaseGridTextIndicator pinyinIndicator;
    private List<String> pinyinList;
    /**
     * Cleared by each previous or next step so that the next showWordDetail loads the stroke page
     * again for the new word; set as soon as that page load starts.
     */
    private boolean webLoaded = false;
    private X5WebView webView;
    private ImageView traceView;
    /**
     * Audio of the entry shown last; while it is empty, tapping the play button while idle has no
     * effect.
     */
    private String audioUrl;
    /**
     * True from playAudio until stopAudio; the play button reads it to choose between starting and
     * stopping.
     */
    public boolean playing = false;
    private TextView radicalView;
    private TextView strokesView;
    private TextView structureView;
    private TextView strokeOrderView;
    private String penAlongText;
    private ImageView literalInterpretationBg;
    private TextView literalInterpretationView;
    private RecyclerView literalInterpretationRecycler;
    private TextView groupWordsTitle;
    private TextView groupWordsValue;
    private String word;
    private int strokesCount;
    private String strokes;
    private SpannableString highlightedWordSpan;
    /**
     * chapterId comes from the intent with -1 as default; wordId and wordType are copied from the
     * list item by loadWordAt and passed on to the handwriting pad.
     */
    private int chapterId, wordId,wordType;
    private ImageView groupWordsBg;
    private ImageView previousButton;
    private ImageView nextButton;
    private ImageView backButton;
    private List<LiteracyListBean> literacyList;
    private ImageView playAudioButton;
    private ImageView playAudioGif;
    /**
     * Times of the last previous and next clicks, compared with each other to drop a click on one
     * button that comes less than 1000 ms after a click on the other.
     */
    private long lastPreviousClickTime, lastNextClickTime;
    /**
     * Words completed on the handwriting pad, seeded from LearnedWordLiveData and posted back on
     * finish; a word already in the list is not added again.
     */
    private List<String> learnedWords = new ArrayList<>();

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.literacy_detail_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Puts the audio controls back in the idle state and stops the presenter's playback. It runs
     * before each new word is shown, on destroy and from onPlayerPrepared, so it is called whether
     * or not audio is playing.
     */
    public void stopAudio() {
        playAudioGif.setVisibility(View.GONE);
        playAudioButton.setVisibility(View.VISIBLE);
        playing = false;
        presenter.stopPlayback();
    }


    @Override
    public void finish() {
        LiteracyListLiveData.getInstance().removeObserver(this);
        if (literacyList != null) {
            // The list is written back with setValue, so finish has to run on the main thread; the
            // learned words go through postValue and are delivered later.
            LiteracyListLiveData.getInstance().setValue(literacyList);
        }
        if (learnedWords != null) {
            LearnedWordLiveData.getInstance().postValue(learnedWords);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        stopAudio();
        // The WebView is taken out of its parent and its loading and JavaScript are stopped before
        // destroy, so the destroyed view is no longer part of the layout.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        // Every destroy posts a ChapterSelectEvent of type 1 with this chapter's id, including
        // when chapterId is still -1.
        ChapterSelectEvent chapterSelectEvent = new ChapterSelectEvent();
        chapterSelectEvent.setType(1);
        chapterSelectEvent.setChapterId(chapterId);
        EventBusHolder.getBus().post(chapterSelectEvent);
        super.onDestroy();
    }

    @Override
    public void showError() {
        Logger.log(tag, "停止播放");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Observation is registered before the views are found. A delivered list goes through
        // onChanged to loadWordAt and a presenter request, and views are only touched later, by
        // showExhibitionList.
        LiteracyListLiveData.getInstance().observe(this, this);
        findView();
        initData();
        initListeners();
    }


    @Override
    protected QuestionPresenterImpl createPresenter() {
        return new QuestionPresenterImpl();
    }

    private void initData() {
        // Learned words already held in LearnedWordLiveData are copied into the local list, so the
        // list posted on finish keeps them alongside the words learned here.
        if (LearnedWordLiveData.getInstance().getValue() != null) {
            learnedWords.addAll(LearnedWordLiveData.getInstance().getValue());
        }
        // Both extras default to -1 when missing; a chapterId of -1 stops the trace button from
        // opening the handwriting pad.
        position = getIntent().getIntExtra("position", -1);
        chapterId = getIntent().getIntExtra("chapterId", -1);
    }

    @SuppressLint("CheckResult")
    private void initListeners() {
        // Each click stream passes only the first click per second, so repeated taps on the same
        // button within a second are dropped.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> finish());
        RxView.clicks(playAudioButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (playing) {
                stopAudio();
            } else {
                if (!Check.isEmpty(audioUrl)) {
                    playAudio(audioUrl);
                }
            }
        });
        RxView.clicks(traceView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // wordId starts at 0 and is replaced from the list item, so this check passes for any
            // loaded word whose id is not -1.
            if (chapterId != -1 && wordId != -1) {
            showHandWritingPad(strokes, word, wordId,wordType,chapterId);
        }
        });
        RxView.clicks(previousButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            lastPreviousClickTime = System.currentTimeMillis();
            // This guard compares only against the other button. Example: next tapped at 5000 ms
            // and previous at 5600 ms gives 600, so the previous tap is dropped. Both times start
            // at 0, so the first tap passes.
            if ((lastPreviousClickTime - lastNextClickTime) < 1000) {
                Logger.log(tag, "操作太频繁了，请稍后再试");
                return;
            } else {
                Logger.log(tag, "上一页");
            }
            if (Check.isEmpty(literacyList)) {
                return;
            }
            // Without a network a toast is shown and position stays unchanged, because the step
            // needs a detail request.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showShort(context, context.getResources().getString(R.string.current_network_not_good_text));
                return;
            }
            // Clearing webLoaded makes the next showWordDetail load the stroke page again for the
            // new word.
            webLoaded = false;
            position--;
            nextButton.setVisibility(position <= literacyList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            // Stepping back from index 0 leaves position at -1, hides the previous button and
            // loads nothing. Any index that does reach loadWordAt is clamped into range there.
            if (position < 0) {
                previousButton.setVisibility(View.INVISIBLE);
            } else {
                previousButton.setVisibility(View.VISIBLE);
                loadWordAt(2);
            }
        });
        RxView.clicks(nextButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            lastNextClickTime = System.currentTimeMillis();
            Logger.log(tag, "start:" + lastPreviousClickTime);
            Logger.log(tag, "stop:" + lastNextClickTime);
            if ((lastNextClickTime - lastPreviousClickTime) < 1000) {
                Logger.log(tag, "操作太频繁了，请稍后再试");
                return;
            } else {
                Logger.log(tag, "下一页");
            }
            if (Check.isEmpty(literacyList)) {
                return;
            }
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showShort(context, context.getResources().getString(R.string.current_network_not_good_text));
                return;
            }
            webLoaded = false;
            position++;
            previousButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
            // Positions up to the list size reach loadWordAt, which clamps an index past the last
            // word back to it. Only a position greater than the size hides the button without
            // loading anything.
            if (position > literacyList.size()) {
                nextButton.setVisibility(View.INVISIBLE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
                loadWordAt(1);
            }
        });
    }

    private void initWebView() {
        // The page is the local asset LiteracyDetailsShow.html. The client set afterwards is given
        // the same URL, and the bridge object is exposed to page scripts under the name
        // LiteracyWriting.
        WebViewHelper.setup(webView, context);
        webView.setWebChromeClient(new ProgressWebChromeClient(null));
        webView.loadUrl("file:///android_asset/web/LiteracyDetailsShow.html");
        webView.setWebViewClient(new LiteracyDetailWebClient(context, "file:///android_asset/web/LiteracyDetailsShow.html"));
        webView.addJavascriptInterface(new LiteracyDetailJsBridge(this), "LiteracyWriting");
    }

    private void reportStudyRecord() {
        // Sends a study record for this chapter with a fixed classType of 4 and chapterVideoId of
        // 0; it runs each time the handwriting pad's listener reports a finished word.
        HashMap<String, String> params = new HashMap<>();
        params.put("chapterId", String.valueOf(chapterId));
        params.put("classType", "4");
        params.put("chapterVideoId", "0");
        presenter.submitStudyRecord(params, context);
    }

    /**
     * WebView client for the stroke-animation page. It starts the animation when the page
     * finishes, logs load errors, cancels on certificate errors and keeps http and https
     * navigation inside this WebView; the constructor used here passes no empty layout.
     */
    private class LiteracyDetailWebClient extends EmptyViewWebViewClient {
        public LiteracyDetailWebClient(Context context, String url) {
            super(context, null, url);
        }

        public LiteracyDetailWebClient(Context context, EmptyLayout emptyLayout, String url) {
            super(context, emptyLayout, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The cookies for the page URL are read only so they can be logged.
            String cookieStr = CookieManager.getInstance().getCookie(url);
            Logger.log(tag, "getCookies:" + cookieStr);
            super.onPageFinished(view, url);
            // The JavaScript call quotes the current word and strokes. They are read when loading
            // finishes, which is why showWordDetail sets both fields before it starts the page.
            webView.evaluateJavascript("javascript:loadAnimateCharacterWithJSON('" + word + "','" + strokes + "')", s -> {
            });
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.log("errorCode = " + errorCode + ",description=" + description);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Web links are loaded in this same WebView and reported as handled; any other scheme
            // returns false and is left to the WebView's default handling.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    }

    /**
     * Looks up every view field of the activity; it has to run before any method that touches
     * those fields.
     */
    private void findView() {
        pinyinIndicator = findViewById(R.id.literacy_detail_py_text);
        webView = findViewById(R.id.literacy_detail_web);
        traceView = findViewById(R.id.literacy_detail_trace);
        radicalView = findViewById(R.id.literacy_detail_radical);
        strokesView = findViewById(R.id.literacy_detail_strokes);
        structureView = findViewById(R.id.literacy_detail_structure);
        strokeOrderView = findViewById(R.id.literacy_detail_stroke_order_value);
        literalInterpretationBg = findViewById(R.id.literacy_detail_literal_interpretation_bg);
        literalInterpretationView = findViewById(R.id.literacy_detail_literal_interpretation);
        literalInterpretationRecycler = findViewById(R.id.literacy_detail_literal_interpretation_rv);
        groupWordsBg = findViewById(R.id.literacy_detail_group_words_bg);
        groupWordsTitle = findViewById(R.id.literacy_detail_group_words);
        groupWordsValue = findViewById(R.id.literacy_detail_group_words_value);
        previousButton = findViewById(R.id.literacy_detail_previous);
        nextButton = findViewById(R.id.literacy_detail_next);
        backButton = findViewById(R.id.literacy_detail_back);
        playAudioButton = findViewById(R.id.literacy_detail_play_audio);
        playAudioGif = findViewById(R.id.literacy_directory_detail_play_audio_gif);
    }

    private void playAudio(String audioUrl) {
        // The animated drawable replaces the play button for as long as playing stays true.
        playAudioGif.setVisibility(View.VISIBLE);
        playAudioButton.setVisibility(View.GONE);
        GlideHelper.loadResource(R.drawable.literacy_audio_anim, playAudioGif);
        playing = true;
        presenter.playAudio(context, audioUrl);
    }

    @Override
    public void showResult(Object result) {
    }

    private void loadWordDetail(int id) {
        Map<String, String> params = new HashMap<>();
        // The word id is sent to the presenter as a string under the key wordId.
        params.put("wordId", String.valueOf(id));
        presenter.requestWordDetail(params);
    }

    @Override
    public void showExhibitionList(final List<DataListBean> result) {
        // An empty result is ignored. The first entry is shown initially, and all entries feed the
        // pinyin tabs.
        if (result.isEmpty()) {
            return;
        }
        DataListBean wordDetail = result.get(0);
        showPinyinIndicator(result);
        showWordDetail(wordDetail, 1);
        // Previous shows for indexes above 0, and next shows for indexes below the last one. With
        // three words, index 0 shows only next and index 2 shows only previous. literacyList has
        // to be set by this point.
        previousButton.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(position < (literacyList.size() - 1) ? View.VISIBLE : View.INVISIBLE);
    }

    private void loadWordAt(int position) {
        // Clamps this.position into 0..size-1 before reading the list; with three words, 5 becomes
        // 2 and -1 becomes 0. An empty list returns without a request, and an item id of -1 is
        // never requested.
        if (literacyList.size() > 0) {
            int index = literacyList.size() - 1;
            if (this.position > index) {
                this.position = index;
            }
            if (this.position < 0) {
                this.position = 0;
            }
        }
        if (literacyList.isEmpty()) {
            return;
        }
        // wordId and wordType are stored for the trace button and the handwriting pad before the
        // detail request is sent.
        LiteracyListBean item = literacyList.get(this.position);
        wordId = item.getId();
        wordType = item.getWordType();
        if (wordId != -1) {
            loadWordDetail(wordId);
        }
    }

    /**
     * Every new list value reloads the word at the current position. The value set back in finish
     * is not received, as the observer is removed first.
     */
    @Override
    public void onChanged(List<LiteracyListBean> literacyListBeans) {
        this.literacyList = literacyListBeans;
        loadWordAt(0);
    }

    /**
     * 展示拼音列表
     */
    private void showPinyinIndicator(List<DataListBean> tabList) {
        // Tab titles are the entries' spell sounds in order, so tab i maps to entry i. Choosing a
        // tab shows that entry with type 2, which stops and autoplays audio again but keeps the
        // page already loaded in the WebView.
        if (tabList.size() > 0) {
            pinyinList = new ArrayList<>();
            for (int i = 0; i < tabList.size(); i++) {
                pinyinList.add(tabList.get(i).getSpellSound());
            }
            Logger.log(tag, "pyList:" + pinyinList.toString());
            pinyinIndicator.setTabTitles(pinyinList);
            pinyinIndicator.setOnIndicatorChangeListener(position -> showWordDetail(tabList.get(position), 2));
        }
    }

    /**
     * 展示字的详情信息
     */
    private void showWordDetail(DataListBean wordDetail, int type) {
        //基础信息
        audioUrl = wordDetail.getAudioUrl();
        // Every call stops the current audio and autoplays the new word if it has audio. The
        // WebView is built only while webLoaded is false.
        penAlongText = wordDetail.getPenAlong();
        strokesCount = wordDetail.getStrokesCount();
        word = wordDetail.getWord();
        strokes = wordDetail.getStrokes();
        strokeOrderView.setText(penAlongText);
        radicalView.setText("部首：" + wordDetail.getRadicals());
        strokesView.setText("笔画：" + strokesCount);
        structureView.setText("结构：" + wordDetail.getStructure());
        //显示意思与词组
        showPhonologyAndGroupWords(wordDetail);
        //播放音频
        stopAudio();
        audioUrl = wordDetail.getAudioUrl();
        if (!Check.isEmpty(audioUrl)) {
            playAudio(audioUrl);
        }
        //添加用户笔顺,仅首次加载
        if (webLoaded) {
            return;
        }
        // The flag is set before initWebView, so tab switches for the same word keep the current
        // page; the page receives word and strokes only when it finishes loading.
        webLoaded = true;
        initWebView();
    }

    private void showPhonologyAndGroupWords(DataListBean wordDetail) {
        // Each list controls its own three views: an empty phonology list hides the interpretation
        // background, title and recycler, and an empty group-word list hides its background, title
        // and value.
        List<String> phonology = wordDetail.getPhonology();
        List<String> groupWords = wordDetail.getGroupWords();
        literalInterpretationRecycler.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);
        literalInterpretationBg.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);
        literalInterpretationView.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);
        groupWordsValue.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);
        groupWordsTitle.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);
        groupWordsBg.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);
        if (!com.cybevia.android.lib_common.utils.StringUtils.isEmpty(phonology)) {
            String mainWord = wordDetail.getWord();
            // When phonology is not empty, a new adapter and layout manager are set on each call,
            // so the recycler shows only the current entry's phonology; the main word is passed to
            // the adapter as well.
            LiteracyPhonologyWordsAdapter phonologyWordsAdapter = new LiteracyPhonologyWordsAdapter(context, phonology,mainWord);
            literalInterpretationRecycler.setAdapter(phonologyWordsAdapter);
            literalInterpretationRecycler.setLayoutManager(new LinearLayoutManager(context));
            // 设置禁止滑动
            literalInterpretationRecycler.setNestedScrollingEnabled(false);
        }
        if (!com.cybevia.android.lib_common.utils.StringUtils.isEmpty(groupWords)) {
            SpannableStringBuilder highlightedGroupWords = new SpannableStringBuilder();
            // Words are joined with "丨", with no separator after the last one; for ["日出", "生日"]
            // the text is "日出丨生日".
            for (int i = 0; i < groupWords.size(); i++) {
                highlightedGroupWords.append(groupWords.get(i));
                if (i != groupWords.size() - 1) {
                    highlightedGroupWords.append("丨");
                }
            }
            SpannableStringBuilder ssb = highlightWord(highlightedGroupWords);
            groupWordsValue.setText(ssb);
        }
    }

    /**
     * 获取目标字在词组中高亮显示样式
     */
    private SpannableStringBuilder highlightWord(SpannableStringBuilder highlightedGroupWords) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Walks the text one char at a time and colors each char equal to word, so a word longer
        // than one char never matches. With word "日", both "日" in "日出丨生日" are colored.
        char[] chars = highlightedGroupWords.toString().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String anyChar = String.valueOf(chars[i]);
            if (word.equals(anyChar)) {
                highlightedWordSpan = new SpannableString(String.valueOf(chars[i]));
                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF2BC0F8));
                highlightedWordSpan.setSpan(span, 0, highlightedWordSpan.length(), 0);
                ssb.append(highlightedWordSpan);
            } else {
                ssb.append(chars[i]);
            }
        }
        return ssb;
    }

    /**
     * 显示书写板
     */
    private void showHandWritingPad(String strokes, String word, int wordId,int wordType,int chapterId) {
        // The dialog receives the strokes, word and ids of the word shown now, and its listener
        // acts on the item at the current position.
        LiteracyHandWritingDialog dialog = LiteracyHandWritingDialog.newInstance(strokes,word,wordId,wordType,chapterId);
        dialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        dialog.setListener(() -> {
            // When the listener fires, the study record is sent, the item at position is flagged
            // complete with 1, and its word is added to learnedWords once; finish later writes
            // both back.
            if (literacyList != null && literacyList.get(position) != null) {
                //完成一字，上传数据
                reportStudyRecord();
                literacyList.get(position).setIsComplete(1);
                if (!learnedWords.contains(literacyList.get(position).getWord())) {
                    learnedWords.add(literacyList.get(position).getWord());
                }
            }
        });
    }

    @Override
    public void onPlayerPrepared(IMediaPlayer mp) {
        stopAudio();
        Logger.log(tag, "播放完成");
    }

    @Override
    public void onPlayerCompleted(IMediaPlayer mp) {
        Logger.log(tag, "准备播放");
    }
}
