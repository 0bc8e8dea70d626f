/*
 * Shows a chapter's sentences and summary and opens the per-sentence assessment screen. initData
 * finds the views first. Then setupRecycler reads the chapter extras, asks the presenter to load
 * the chapter and builds the list. showChapter receives the chapter data, fills the header and
 * replaces the contents of the sentences list in place before notifying the adapter. onRestart
 * runs setupRecycler again, so the chapter is reloaded and the adapter rebuilt each time the
 * screen returns from being stopped.
 */
package com.pelnotro.better.module_word.readaloud;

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
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.readaloud.adapter.FollowMyRecordingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Spoken-list activity of the read-aloud feature (跟读/朗读): loads the chapter's
 * special-read sentence list, shows the chapter cover and average score, and opens
 * {@link ReadaloudAssessmentActivity} for recording/evaluation.
 *
 * <p>Tapping a sentence opens {@link ReadaloudAssessmentActivity} at the tapped position;
 * pressing {@code R.id.tv_start} opens it at the first unread sentence.</p>
 *
 * <p>The chapter id, name and cover come in via the Intent extras. On each
 * {@code onRestart} the sentence list is loaded again.</p>
 */
@Route(path = "/word/SpokenListActivity")
public class SpokenListActivity extends BaseActivity<SpokenContract.SpokenListView, ReadAloudPresenterImpl> implements SpokenContract.SpokenListView {

    /**
     * Path and url together match the endpoint that ReadAloudModelImpl sends its request to.
     */
    @MethodName(path = "pad/video", requestType = 3, url = "getSpecialReadSentenceList")
    String sentenceListRequest;

    /**
     * Package-private because ScrollVisibilityListener shows and hides it.
     */
    ImageView moreView;

    private RecyclerView recyclerView;

    private ImageView coverView;

    private RelativeLayout backLayout;


    private TextView scoreView;

    private String chapterName;

    private int chapterId;

    private TextView getButton;

    private String coverImg;

    private FollowMyRecordingAdapter adapter;

    private ImageView startButton;

    private ImageView placeholderImage;

    /**
     * Recomputed on every start click; holds the index passed to openAssessment.
     */
    private int readPosition;

    /**
     * Passed to the adapter in setupRecycler. showChapter clears and refills this same instance,
     * then notifies the adapter.
     */
    private List<SentenceListBean> sentences = new ArrayList<>();

    private void setupRecycler() {
        Intent intent = getIntent();
        chapterName = intent.getStringExtra("chapterName");
        // A missing extra gives 0, which is still sent in the load request.
        chapterId = intent.getIntExtra("chapterId", 0);
        coverImg = intent.getStringExtra("chapterCoverImg");
        HashMap map = new HashMap<>();
        map.put("chapterId",chapterId);
        // The request starts before the adapter is built, and each call to this method issues
        // another request.
        presenter.loadChapter(map);

        //传入数据列表
        adapter = new FollowMyRecordingAdapter(R.layout.item_spoken, sentences);
        //设置线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // The lambda's adapter and view parameters shadow the outer names; only position is used,
        // passed straight to openAssessment.
        adapter.setOnItemClickListener((adapter, view, position) -> openAssessment(position));
        // A new listener on every setup, so its downward-scroll flag starts false each time.
        recyclerView.setOnScrollListener(new ScrollVisibilityListener(this));

    }

    /**
     * The Disposables returned by subscribe are not kept, which is what the suppressed check
     * reports.
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap opens one screen.
        RxView.clicks(startButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Search for first sentence not yet read (isRead == 0).
                    readPosition = 0;
                    // Example: isRead flags 1, 1, 0, 0 stop the loop at i = 2, so readPosition is
                    // 2.
                    for (int i = 0; i < sentences.size(); i++) {
                        if (sentences.get(i).getIsRead() == 0) {
                            readPosition = i;
                            Logger.debug("我的位置" + readPosition);
                            break;
                        }
                    }
                    // With no unread sentence, readPosition stays 0.
                    openAssessment(readPosition);
                });

        RxView.clicks(backLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> finish());
    }

    private void findView() {
        recyclerView = findViewById(R.id.rv_spokenlist);
        coverView = findViewById(R.id.iv_transcript_cover);
        backLayout = findViewById(R.id.rl_back);
        startButton = findViewById(R.id.tv_start);
        scoreView = findViewById(R.id.tv_score);
        getButton = findViewById(R.id.tv_get);
        moreView = findViewById(R.id.iv_more);
        // Loads the animated hint drawable into the more view once, when the views are found.
        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_next, moreView);
    }

    /**
     * Navigates to {@link ReadaloudAssessmentActivity} at {@code position} with the
     * chapter id, name and cover.
     */
    private void openAssessment(int position) {
        // Passes the index together with the same chapter id, name and cover this screen received.
        Intent intent = new Intent(context, ReadaloudAssessmentActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("chapterCoverImg", coverImg);
        startActivity(intent);
    }

    @Override
    public void showChapter(DataBean data) {
        // A null result leaves the header and list as they were.
        if (data != null) {
            GlideHelper.loadImageWithError(context,data.getCoverImg(),(int)getResources().getDimension(R.dimen.dp_70),coverView);
            // The leading spaces are part of the displayed text.
            scoreView.setText("  "+data.getAvgScore());
            // With zero practices the score and get views are hidden but keep their layout space.
            // Otherwise they are shown and the start button switches to the continue image.
            if (data.getPracticeCount() == 0) {
                scoreView.setVisibility(View.INVISIBLE);
                getButton.setVisibility(View.INVISIBLE);
            } else {
                scoreView.setVisibility(View.VISIBLE);
                getButton.setVisibility(View.VISIBLE);
                startButton.setImageResource(R.drawable.select_continue_readaloud_btn);
            }
            // A null part list keeps the previous sentences; an empty list clears them.
            if (data.getPartList() != null) {
                sentences.clear();
                sentences.addAll(data.getPartList());
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Pushes the included title bar below the status bar and switches to dark status-bar
        // icons.
        ImmersionBar
                .with(this)
                .titleBarMarginTop(R.id.word_spoken_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the chapter and rebuilds the adapter and scroll listener on return from the
        // stopped state.
        setupRecycler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spoken_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run first, because setupRecycler and bindClickListeners use the views it assigns.
        findView();
        setupRecycler();
        bindClickListeners();
    }

    @Override
    protected ReadAloudPresenterImpl createPresenter() {
        return new ReadAloudPresenterImpl();
    }

}
