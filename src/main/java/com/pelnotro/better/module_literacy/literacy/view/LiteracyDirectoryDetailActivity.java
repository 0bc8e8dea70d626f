/*
 * Shows one character from a shared directory list: its pinyin tabs, radical, stroke count,
 * structure, stroke order, phonology and group words, an animated stroke page in a WebView, and
 * its pronunciation audio. LiteracyDirectoryListLiveData feeds the list to onChanged, and
 * switchWord picks the entry at position and asks the presenter for its details.
 * showExhibitionList turns a list of detail entries into tabs and calls showWordDetail, which
 * fills the views, starts audio and reloads the stroke page when webLoaded is false. The previous
 * and next buttons move position and repeat that path. Tracing opens a handwriting dialog whose
 * completion marks the entry as complete, and finish writes the list and learned words back to
 * their LiveData.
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
import android.widget.RelativeLayout;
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
import com.cybevia.android.lib_common.event.bean.ChapterJumpEvent;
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
import com.pelnotro.better.module_literacy.contract.WordExhibitionContract;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyPhonologyWordsAdapter;
import com.pelnotro.better.module_literacy.literacy.dialog.LiteracyDirectoryHandWritingDialog;
import com.pelnotro.better.module_literacy.literacy.livedata.LearnedWordLiveData;
import com.pelnotro.better.module_literacy.literacy.livedata.LiteracyDirectoryListLiveData;
import com.pelnotro.better.module_literacy.presenter.ReadingPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts both as the presenter's player view, receiving detail lists and audio prepared and
 * completed callbacks, and as the observer of the directory list.
 */
public class LiteracyDirectoryDetailActivity extends BaseActivity<WordExhibitionContract.PlayerView, ReadingPresenterImpl>
        implements WordExhibitionContract.PlayerView, Observer<List<LiteracyListBean>> {
    /**
     * Indicator type passed by next-button navigation and for the first detail entry;
     * previous-button navigation and pinyin tab changes pass WORD_INDICATOR, and onChanged passes
     * 0.
     */
    private static final int PY_INDICATOR = 1;
    private static final int WORD_INDICATOR = 2;
    private RelativeLayout backLayout;
    private X5WebView webView;
    private ImageView playAudioBtn, traceBtn;
    private TextView radicalText, strokesText,
            structureText, strokeOrderText, literalInterpretationText, groupWordsLabel, groupWordsValue;
    private BaseGridTextIndicator pyTextIndicator;
    /**
     * Id of the entry at position, copied in switchWord; an id of -1 sends no detail request and
     * disables tracing.
     */
    private int wordId;
    /**
     * Stroke data of the detail entry on screen, set in showWordDetail before any page reload so
     * onPageFinished passes the current strokes to the page script.
     */
    private String strokes;
    private String word;
    private int strokesCount;
    private String penAlong,  audioUrl;
    /**
     * Rebuilt for each matching character in highlightWord, so it holds only the last span made.
     */
    private SpannableString highlightSpan;
    private RecyclerView literalInterpretationRv;
    private ImageView playAudioGif,literalInterpretationBg,groupWordsBg;
    /**
     * The same list object the LiveData holds, so setIsComplete calls made here show in its value;
     * null until onChanged runs.
     */
    private List<LiteracyListBean> literacyList;
    /**
     * Seeded from LearnedWordLiveData in initData, grown by completed tracing, and posted back in
     * finish.
     */
    private List<String> learnedWords;
    /**
     * Spelling of each detail entry in order, so tab i belongs to entry i.
     */
    private List<String> pinyinList;
    /**
     * Index into literacyList, taken from the position extra (-1 if absent); switchWord clamps it
     * into range.
     */
    private int position;
    /**
     * Taken from the chapterId extra, -1 if absent; tracing needs it set, and onDestroy posts it.
     */
    private int chapterId;
    private ImageView previousBtn, nextBtn;
    private long lastPreviousClickTime;
    private long lastNextClickTime;
    /**
     * True from playAudio until stopAudio; the play button toggles on it.
     */
    private boolean audioPlaying;
    /**
     * False means the next showWordDetail reloads the stroke page; navigation clears it so each
     * new word gets a fresh page, while tab changes keep the loaded one.
     */
    private boolean webLoaded;
    /**
     * Type of the current entry, passed on to the handwriting dialog.
     */
    private int wordType;

    public LiteracyDirectoryDetailActivity() {
        audioPlaying = false;
        webLoaded = false;
        learnedWords = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_directory_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Observing with this activity as lifecycle owner means the current list reaches onChanged
        // while the activity is active, and that call starts the first word load.
        LiteracyDirectoryListLiveData.getInstance().observe(this, this);
        findView();
        initData();
        initListeners();
    }

    @Override
    protected ReadingPresenterImpl createPresenter() {
        return new ReadingPresenterImpl();
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Offsets the included title bar below the status bar, leaves the navigation bar alone and
        // asks for dark status-bar text, with 0.2 as the alpha argument.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.literacy_directory_detail_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    /**
     * Page client for the stroke-order asset; once a page finishes, it hands the current character
     * and strokes to the page's script. The two-argument constructor passes no empty layout.
     */
    private final class DetailWebViewClient extends EmptyViewWebViewClient {

        public DetailWebViewClient(Context context, EmptyLayout emptyLayout, String emptyViewUrl) {
            super(context, emptyLayout, emptyViewUrl);
        }

        public DetailWebViewClient(Context context, String emptyViewUrl) {
            super(context, null, emptyViewUrl);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            String cookies = CookieManager.getInstance().getCookie(url);
            Logger.debug(tag, "getCookies:" + cookies);
            super.onPageFinished(webView, url);
            // Runs after the base handling, and the script's result is ignored. word and strokes
            // are read at this moment, so they must already hold the entry on screen.
            LiteracyDirectoryDetailActivity.this.webView.evaluateJavascript("javascript:loadAnimateCharacterWithJSON('" + word + "','" + strokes + "')", value -> {
            });
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Only logs after the base client has handled the error.
            super.onReceivedError(webView, errorCode, description, failingUrl);
            Logger.debug("errorCode = " + errorCode + ",description=" + description);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, request, errorResponse);
        }


        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Reject pages whose certificate fails validation
            handler.cancel();
            super.onReceivedSslError(webView, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                webView.loadUrl(url);
                //如果是网络资源则使用自己WebView加载
                return true;
            }
            // Other schemes, such as the file asset, return false so the WebView loads them
            // itself.
            return false;
        }
    }

    @SuppressLint("CheckResult")
    private void initListeners() {
        // Back removes the observer and stops audio before finish, which removes the observer
        // again and writes the list back.
        RxView.clicks(backLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    LiteracyDirectoryListLiveData.getInstance().removeObserver(this);
                    stopAudio();
                    finish();
                });
        RxView.clicks(playAudioBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The same button stops audio while it is playing, and otherwise starts it
                    // only when a URL is known.
                    if (audioPlaying) {
                        stopAudio();
                    } else {
                        if (!Check.isEmpty(audioUrl)) {
                            playAudio(audioUrl);
                        }
                    }
                });
        RxView.clicks(traceBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Tracing needs both a chapter and a word id; with either at -1 the click does
                    // nothing.
                    if (chapterId != -1) {
                        if (wordId != -1) {
                            showHandWritingDialog(strokes, word, wordId, wordType, chapterId);
                        }
                    }
                });
        RxView.clicks(previousBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // lastPreviousClickTime and lastNextClickTime are shared with the next button.
                    // Pressing previous within 1000 ms of a next press is ignored, and the reverse
                    // applies as well.
                    // This is separate from each button's own one-second throttle.
                    lastPreviousClickTime = System.currentTimeMillis();
                    if (lastPreviousClickTime - lastNextClickTime < 1000) {
                        Logger.debug(tag, "操作太频繁了，请稍后再试");
                        return;
                    }
                    Logger.debug(tag, "上一页");
                    // With no list yet there is no entry to move to.
                    if (Check.isEmpty(literacyList)) {
                        return;
                    }
                    // When offline, position stays where it is and only a toast appears.
                    if (NetworkUtils.isConnected()) {
                        // Cleared so the next showWordDetail reloads the stroke page for the new
                        // word.
                        webLoaded = false;
                        position--;
                        // Next shows while position <= size - 1; for example, with 5 entries,
                        // stepping from 3 to 2 shows it.
                        nextBtn.setVisibility(position <= literacyList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
                        // A position below 0 hides previous and loads nothing; otherwise
                        // switchWord loads the entry.
                        if (position < 0) {
                            previousBtn.setVisibility(View.INVISIBLE);
                        } else {
                            previousBtn.setVisibility(View.VISIBLE);
                            switchWord(WORD_INDICATOR);
                        }
                    } else {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.current_network_not_good_text));
                    }
                });
        RxView.clicks(nextBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    lastNextClickTime = System.currentTimeMillis();
                    Logger.debug(tag, "start:" + lastPreviousClickTime);
                    Logger.debug(tag, "stop:" + lastNextClickTime);
                    if (lastNextClickTime - lastPreviousClickTime < 1000) {
                        Logger.debug(tag, "操作太频繁了，请稍后再试");
                        return;
                    }
                    Logger.debug(tag, "下一页");
                    if (Check.isEmpty(literacyList)) {
                        return;
                    }
                    if (NetworkUtils.isConnected()) {
                        webLoaded = false;
                        // With 5 entries, stepping from 3 to 4 shows previous and loads entry 4. A
                        // position equal to size still reaches switchWord, which clamps it back to
                        // the last index; only a position beyond size hides next without loading.
                        position++;
                        previousBtn.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
                        if (position > literacyList.size()) {
                            nextBtn.setVisibility(View.INVISIBLE);
                        } else {
                            nextBtn.setVisibility(View.VISIBLE);
                            switchWord(PY_INDICATOR);
                        }
                    } else {
                        ToastUtils.showShort(context, context.getResources().getString(R.string.current_network_not_good_text));
                    }
                });
    }

    private void initWebView() {
        // Settings come from the shared helper, and the progress client gets no view.
        WebViewHelper.initSettings(webView, context);
        // 设置WebChromeClient类
        webView.setWebChromeClient(new ProgressWebChromeClient(null));
        // 加载html页面
        webView.loadUrl("file:///android_asset/web/LiteracyDetailsShow.html");
        // The same asset URL is given to the client as its empty-view URL.
        webView.setWebViewClient(new DetailWebViewClient(context, "file:///android_asset/web/LiteracyDetailsShow.html"));
        //注册一个js接口类
        webView.addJavascriptInterface(new LiteracyDirectoryDetailJsBridge(this), "LiteracyWriting");
    }


    private void findView() {
        pyTextIndicator = findViewById(R.id.literacy_directory_detail_py_text);
        webView = findViewById(R.id.literacy_directory_detail_web);
        playAudioBtn = findViewById(R.id.literacy_directory_detail_play_audio);
        traceBtn = findViewById(R.id.literacy_directory_detail_trace);
        radicalText = findViewById(R.id.literacy_directory_detail_radical);
        strokesText = findViewById(R.id.literacy_directory_detail_strokes);
        structureText = findViewById(R.id.literacy_directory_detail_structure);
        strokeOrderText = findViewById(R.id.literacy_directory_detail_stroke_order_value);
        literalInterpretationBg = findViewById(R.id.literacy_directory_detail_literal_interpretation_bg);
        literalInterpretationText = findViewById(R.id.literacy_directory_detail_literal_interpretation);
        literalInterpretationRv = findViewById(R.id.literacy_directory_detail_literal_interpretation_rv);
        groupWordsBg = findViewById(R.id.literacy_directory_detail_group_words_bg);
        playAudioGif = findViewById(R.id.literacy_directory_detail_play_audio_gif);
        groupWordsLabel = findViewById(R.id.literacy_directory_detail_group_words);
        groupWordsValue = findViewById(R.id.literacy_directory_detail_group_words_value);
        backLayout = findViewById(R.id.rl_back);
        previousBtn = findViewById(R.id.literacy_directory_detail_previous_btn);
        nextBtn = findViewById(R.id.literacy_directory_detail_next_btn);
    }

    private void initData() {
        // Copies the current learned words, so later additions go into this activity's own list
        // and not into the LiveData's value.
        if (LearnedWordLiveData.getInstance().getValue() != null) {
            learnedWords.addAll(LearnedWordLiveData.getInstance().getValue());
        }
        // A missing extra leaves position at -1, which switchWord raises to 0.
        position = getIntent().getIntExtra("position", -1);
        chapterId = getIntent().getIntExtra("chapterId", -1);
    }

    private void playAudio(String audioUrl) {
        // Swaps the button for the animated gif while sound plays; stopAudio swaps them back.
        playAudioGif.setVisibility(View.VISIBLE);
        playAudioBtn.setVisibility(View.GONE);
        GlideHelper.loadGif(R.drawable.literacy_director_audio_anim, playAudioGif);
        audioPlaying = true;
        presenter.playAudio(context, audioUrl);
    }

    /**
     * Clamps position before reading the entry: with 4 entries, 7 becomes 3 and -1 becomes 0. An
     * empty list leaves position as it is and loads nothing.
     */
    private void switchWord(int indicatorType) {
        if (literacyList.size() > 0) {
            if (position > literacyList.size() - 1) {
                position = literacyList.size() - 1;
            }
            if (position < 0) {
                position = 0;
            }
        }
        if (literacyList.isEmpty()) {
            return;
        }
        LiteracyListBean word = literacyList.get(position);
        wordId = word.getId();
        wordType = word.getWordType();
        if (wordId != -1) {
            loadWordDetail(wordId);
        }
    }


    private void loadWordDetail(int wordId) {
        // The presenter request takes the id as a string under the key wordId.
        Map<String, String> params = new HashMap<>();
        params.put("wordId", String.valueOf(wordId));
        presenter.getWordDetail(params);
    }


    private void setupPinyinList(List<DataListBean> list) {
        // An empty list leaves the previous tabs and listener in place. The listener's position is
        // a tab index into this same list, not the directory position.
        if (list.size() > 0) {
            pinyinList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                DataListBean child = list.get(i);
                pinyinList.add(child.getSpellSound());
            }
            Logger.debug(tag, "pyList:" + pinyinList.toString());
            pyTextIndicator.setTabTitles(pinyinList);
            pyTextIndicator.setOnIndicatorChangeListener(position ->
                    showWordDetail(list.get(position), WORD_INDICATOR));
        }
    }


    /**
     * Restores the play button, clears the flag and stops the presenter's player; it runs before
     * new audio starts, on completion, on back and on destroy.
     */
    public void stopAudio() {
        playAudioGif.setVisibility(View.GONE);
        playAudioBtn.setVisibility(View.VISIBLE);
        audioPlaying = false;
        presenter.stopAudio();
    }

    @Override
    public void finish() {
        // The observer is removed first so that writing the list back does not call this
        // activity's onChanged and start a new load.
        LiteracyDirectoryListLiveData.getInstance().removeObserver(this);
        if (literacyList != null) {
            // Publishes the list, with any completion flags set here, to the remaining observers.
            LiteracyDirectoryListLiveData.getInstance().setValue(literacyList);
        }
        if (learnedWords != null) {
            // The learned words are posted, so observers see them on a later main-thread pass.
            LearnedWordLiveData.getInstance().postValue(learnedWords);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        stopAudio();
        if (webView != null) {
            // The WebView is taken out of its parent and has script turned off before destroy(),
            // which is meant to run on a detached view.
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
        // Posts a type 1 chapter jump carrying chapterId, which is -1 when no extra was given.
        ChapterJumpEvent chapterJumpEvent = new ChapterJumpEvent();
        chapterJumpEvent.setType(1);
        chapterJumpEvent.setChapterId(chapterId);
        EventBusHolder.getBus().post(chapterJumpEvent);
        super.onDestroy();
    }


    @Override
    public void showError() {
        // Only logs; no view state changes on error.
        Logger.debug(tag, "停止播放");

    }

    @Override
    public void showExhibitionList(List<DataListBean> exhibitionList) {
        // An empty result changes nothing; otherwise every entry becomes a tab and the first is
        // shown. It reads literacyList, so it expects onChanged to have run.
        if (exhibitionList.isEmpty()) {
            return;
        }
        DataListBean word = exhibitionList.get(0);
        setupPinyinList(exhibitionList);
        showWordDetail(word, PY_INDICATOR);
        // The arrows hide at the edges: with 3 entries, position 0 hides previous, position 2
        // hides next and position 1 shows both.
        previousBtn.setVisibility(position <= 0 ? View.INVISIBLE : View.VISIBLE);
        nextBtn.setVisibility(position >= literacyList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onChanged(List<LiteracyListBean> literacyBeans) {
        // Keeps the LiveData's own list object and reloads the entry at position; this runs again
        // whenever a new list is set while this activity observes.
        literacyList = literacyBeans;
        switchWord(0);

    }

    private void showHandWritingDialog(String strokes, String word, int wordId, int wordType, int chapterId) {
        LiteracyDirectoryHandWritingDialog handWritingDialog = LiteracyDirectoryHandWritingDialog.newInstance(strokes, word, wordId, wordType, chapterId);
        handWritingDialog.show(getSupportFragmentManager(), "literacyDirectoryHandWritingPad");
        // On completion, the entry at the current position is marked complete and its word is
        // added to learnedWords once, so tracing the same word twice adds it only once.
        handWritingDialog.setListener(() -> {
            if (literacyList != null && literacyList.get(position) != null) {
                literacyList.get(position).setIsComplete(1);
                if (!learnedWords.contains(literacyList.get(position).getWord())) {
                    learnedWords.add(literacyList.get(position).getWord());
                }
            }
        });
    }

    @Override
    public void onPlayerPrepared(IMediaPlayer mp) {
        //播放准备完成
        Logger.debug(tag, "准备播放");

    }

    @Override
    public void onPlayerCompleted(IMediaPlayer mp) {
        // Completion puts the play button back through stopAudio.
        stopAudio();
        Logger.debug(tag, "播放完成");

    }

    /**
     * Stores the entry's strokes, audio and character, fills the labeled texts and extras,
     * restarts audio for this entry, and loads the stroke page only when webLoaded is false. A tab
     * change causes no new page load here.
     */
    private void showWordDetail(DataListBean word, int indicatorType) {
        strokes = word.getStrokes();
        audioUrl = word.getAudioUrl();
        penAlong = word.getPenAlong();
        strokesCount = word.getStrokesCount();
        this.word = word.getWord();
        strokeOrderText.setText(penAlong);
        radicalText.setText("部首：" + word.getRadicals());
        strokesText.setText("笔画：" + strokesCount);
        structureText.setText("结构：" + word.getStructure());
        showWordExtras(word);
        // Audio from the previous entry is stopped before this entry's audio starts.
        stopAudio();
        audioUrl = word.getAudioUrl();
        if (!Check.isEmpty(audioUrl)) {
            playAudio(audioUrl);
        }
        if (!webLoaded) {
            webLoaded = true;
            initWebView();
        }
    }

    /**
     * Fills the phonology list and the joined group words for one entry.
     */
    private void showWordExtras(DataListBean word) {
        List<String> phonologyWordList = word.getPhonology();
        List<String> groupWordsList = word.getGroupWords();
        // Each section uses the same StringUtils.isEmpty check that decides below whether it is
        // filled, so a visible section is always populated and a hidden one is left as it was.
        literalInterpretationRv.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(phonologyWordList) ? View.GONE : View.VISIBLE);
        literalInterpretationBg.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(phonologyWordList) ? View.GONE : View.VISIBLE);
        literalInterpretationText.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(phonologyWordList) ? View.GONE : View.VISIBLE);
        groupWordsValue.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(groupWordsList) ? View.GONE : View.VISIBLE);
        groupWordsLabel.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(groupWordsList) ? View.GONE : View.VISIBLE);
        groupWordsBg.setVisibility(com.cybevia.android.lib_common.utils.StringUtils.isEmpty(groupWordsList) ? View.GONE : View.VISIBLE);
        if (!com.cybevia.android.lib_common.utils.StringUtils.isEmpty(phonologyWordList)) {
            // A new adapter gets the list and the character on each call; nested scrolling is off
            // so the list moves with its parent.
            LiteracyPhonologyWordsAdapter literacyPhonologyWordsAdapter = new LiteracyPhonologyWordsAdapter(context, phonologyWordList, word.getWord());
            literalInterpretationRv.setAdapter(literacyPhonologyWordsAdapter);
            literalInterpretationRv.setLayoutManager(new LinearLayoutManager(context));
            literalInterpretationRv.setNestedScrollingEnabled(false);
        }
        if (!com.cybevia.android.lib_common.utils.StringUtils.isEmpty(groupWordsList)) {
            // Joins the group words with 丨 between items and none after the last, so [ab, cd]
            // gives ab丨cd.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < groupWordsList.size(); i++) {
                stringBuilder.append(groupWordsList.get(i));
                if (i != groupWordsList.size() - 1) {
                    stringBuilder.append("丨");
                }
            }
            stringBuilder = highlightWord(stringBuilder);
            groupWordsValue.setText(stringBuilder);
        }
    }

    /**
     * Copies the text one char at a time and colors each char equal to word: with word a, ab丨ca
     * gets both a's colored. Matching is per UTF-16 char, so a word longer than one char colors
     * nothing.
     */
    private SpannableStringBuilder highlightWord(SpannableStringBuilder stringBuilder) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String str = stringBuilder.toString();
        char[] group = str.toCharArray();

        for (int i = 0; i < group.length; i++) {
            if (word.equals(String.valueOf(group[i]))) {
                highlightSpan = new SpannableString(String.valueOf(group[i]));
                highlightSpan.setSpan(new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.color_FFFFB525)), 0, highlightSpan.length(), 0);
                spannableStringBuilder.append(highlightSpan);
            } else {
                spannableStringBuilder.append(group[i]);
            }

        }
        return spannableStringBuilder;
    }
}
