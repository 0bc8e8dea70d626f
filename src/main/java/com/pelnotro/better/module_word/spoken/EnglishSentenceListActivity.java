/*
 * Lists the sentences of one chapter, shows the chapter cover and average score, and opens
 * EnglishSpokenAssessmentActivity for a chosen sentence. The chapter id, cover URL and name come
 * from the starting intent. initData requests the practice list through the presenter and binds
 * the list view to sentenceList, which showPracticeList refills in place when the response
 * arrives. The start button opens the first unread sentence, and onRestart calls initData again,
 * so the data is reloaded whenever the user comes back.
 */
package com.pelnotro.better.module_word.spoken;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.readaloud.adapter.FollowEnglishMyRecordingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ARouter registers the activity under this path, so it can be opened by path instead of by class.
 */
@Route(path = "/word/EnglishSentenceListActivity")
public class EnglishSentenceListActivity extends BaseActivity<SpokenPracticeContracts.PracticeListView, PracticeListPresenterImpl> implements SpokenPracticeContracts.PracticeListView {

    /**
     * 句子列表
     */
    private RecyclerView spokenRecyclerView;
    /**
     * Recreated on every initData call, always over the same sentenceList.
     */
    private FollowEnglishMyRecordingAdapter spokenAdapter;
    /**
     * Backing list for the adapter. It is never replaced, only cleared and refilled, so every
     * adapter built on it sees the changes.
     */
    private List<SentenceListBean> sentenceList = new ArrayList<>();
    /**
     * Taken from the intent, with 0 when the extra is missing.
     */
    private int chapterId;
    private TextView scoreText;
    private String coverImageUrl;
    private ImageView coverImage;
    private String chapterName;
    private TextView scoreLabel;
    private ImageView startButton;
    private RelativeLayout backLayout;
    /**
     * 从哪里开始跟读
     */
    private int firstUnreadIndex;


    ImageView moreButton;

    @MethodName(path = "practice", requestType = 3, url = "practicePartList")
    String requestPath;

    /**
     * Runs at setup and again from onRestart, so each call re-requests the list and installs a
     * fresh adapter over the same sentenceList.
     */
    private void initData() {
        chapterId = getIntent().getIntExtra("chapterId", 0);
        coverImageUrl = getIntent().getStringExtra("chapterCoverImg");
        chapterName = getIntent().getStringExtra("chapterName");
        // The raw HashMap lets chapterId go in as an Integer.
        HashMap map = new HashMap<>();
        map.put("chapterId", chapterId);
        presenter.loadPracticeList(map);

        // The adapter wraps sentenceList itself, so showPracticeList refreshes it by changing that
        // list in place.
        spokenAdapter = new FollowEnglishMyRecordingAdapter(R.layout.item_spoken, sentenceList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        spokenRecyclerView.setLayoutManager(layoutManager);
        spokenRecyclerView.setAdapter(spokenAdapter);
        // Tapping a row opens the assessment at that row's index.
        spokenAdapter.setOnItemClickListener(((adapter, view, position) -> {
            openAssessment(position);
        }));
        // setOnScrollListener replaces any listener left by an earlier initData call, so listeners
        // do not pile up on restarts.
        spokenRecyclerView.setOnScrollListener(new SentenceListScrollListener(this));
    }

    /**
     * 绑定点击
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(startButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Picks the first sentence with isread 0. If every sentence is read,
                    // firstUnreadIndex stays 0.
                    firstUnreadIndex = 0;
                    // Example: with isread values 1, 1, 0, 0, the loop stops at i = 2 and sentence
                    // 2 is opened.
                    for (int i = 0; i < sentenceList.size(); i++) {
                        if (sentenceList.get(i).getIsread() == 0) {
                            firstUnreadIndex = i;
                            break;
                        }
                    }
                    // With an empty sentence list, index 0 is still passed.
                    openAssessment(firstUnreadIndex);
                });

        // Back clicks are throttled to one per second, so the screen finishes only once.
        RxView.clicks(backLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> finish());
    }


    private void findView() {
        spokenRecyclerView = findViewById(R.id.rv_spokenlist);
        backLayout = findViewById(R.id.rl_back);
        startButton = findViewById(R.id.tv_start);
        scoreText = findViewById(R.id.tv_score);
        scoreLabel = findViewById(R.id.tv_get);
        coverImage = findViewById(R.id.iv_transcript_cover);
        moreButton = findViewById(R.id.iv_more);
        // The animated hint is loaded as soon as its view has been found.
        GlideHelper.loadDrawable(R.drawable.gif_follow_next, moreButton);
    }

    /**
     * Opens the assessment with the sentence index as position plus the chapter extras this screen
     * received. It uses a plain startActivity, so no result comes back, and the data is refreshed
     * through onRestart instead.
     */
    private void openAssessment(int index) {
        Intent assessmentIntent = new Intent(context, EnglishSpokenAssessmentActivity.class);
        assessmentIntent.putExtra("position", index);
        assessmentIntent.putExtra("chapterId", chapterId);
        assessmentIntent.putExtra("chapterCoverImg", coverImageUrl);
        assessmentIntent.putExtra("chapterName", chapterName);
        startActivity(assessmentIntent);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.word_spoken_list_include)
                .navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list and the score on each return to this screen.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spoken_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView must come first, because initData and bindClicks both use the views it sets.
        findView();
        initData();
        bindClicks();
    }

    @Override
    protected PracticeListPresenterImpl createPresenter() {
        return new PracticeListPresenterImpl();
    }

    @Override
    public void showMessage(int code, String msg) {
        super.showMessage(code, msg);
    }

    @Override
    public void showPracticeList(DataBean dataBean) {
        // A null response changes nothing on screen.
        if (dataBean != null) {
            // The cover is loaded at the dp_70 dimension converted to whole pixels.
            GlideHelper.loadSizedImage(context, dataBean.getCoverImg(), (int) getResources().getDimension(R.dimen.dp_70),
                    coverImage);
            scoreText.setText("  " + dataBean.getMyAvgScore());
            // An isPractice of 0 hides the score and its label. Any other value shows them and
            // switches the start button to the continue image.
            if (dataBean.getIsPractice() == 0) {
                scoreText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            } else {
                scoreText.setVisibility(View.VISIBLE);
                scoreLabel.setVisibility(View.VISIBLE);
                startButton.setImageResource(R.drawable.select_continue_readaloud_btn);
            }
            // A null part list leaves the previous sentences in place. Otherwise the shared list
            // is refilled and the adapter is told to rebind.
            if (dataBean.getPartList() != null) {
                sentenceList.clear();
                sentenceList.addAll(dataBean.getPartList());
                spokenAdapter.notifyDataSetChanged();
            }
        }
    }

}
