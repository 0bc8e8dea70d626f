/*
 * Lists the lessons of one chapter and sends a tapped lesson to the matching screen.
 * initData(Bundle) binds the views, reads the chapter extras and asks the presenter for details.
 * The presenter answers through onChapterDetailLoaded(), which keeps the reward numbers, publishes
 * the list on FollowListBeanLiveData for the video and result screens, and builds the list view
 * with showChapters(). Each lesson type has its own destination: video, read-along assessment,
 * homework page or literacy list. onRestart() repeats the load, so returning from a lesson
 * rebuilds the list with fresh data.
 */
package com.pelnotro.better.module_follow.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.toast.ToastHelper;
import com.cybevia.android.lib_common.utils.ClickHelper;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.model.FollowListBeanLiveData;
import com.pelnotro.better.module_follow.util.ScaleLayoutManager;
import com.pelnotro.better.module_follow.view.adapter.ChapterDetailsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * 章节详情
 */
@Route(path = "/follow/ChapterDetailsActivity")
public class ChapterDetailsActivity extends BaseActivity<ChapterDetailContract.ChapterDetailView,
        ChapterDetailPresenterImpl> implements ChapterDetailContract.ChapterDetailView{
    private RelativeLayout backLayout;
    private ChapterDetailsAdapter chapterAdapter;
    private TextView titleText;
    private ImageView previousButton;
    private ImageView nextButton;
    private int chapterId;
    private int courseType;
    private Intent resultIntent;
    private String chapterName;
    private int score;
    private int medal;
    private RecyclerView recyclerView;


    @MethodName(path = "chapter", url = "padChapterDetail")
    String chapterMethod;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_details;
    }

    /**
     * Also runs from onRestart(); it replaces resultIntent, so extras left by earlier taps are
     * dropped on each reload.
     */
    private void initData() {
        resultIntent = new Intent();
        chapterId = getIntent().getIntExtra("chapterId", -1);
        courseType = getIntent().getIntExtra("courseType", -1);
        chapterName = getIntent().getStringExtra("chapterName");
        titleText.setText(chapterName);
        // -1 means the extra is missing; then no request is sent and the list is never built.
        if (chapterId != -1) {
            requestChapterDetail(chapterId);
        }

    }


    private void requestChapterDetail(int chapterId) {
        // The id is sent as a string; the presenter's response arrives in onChapterDetailLoaded().
        Map<String, String> paramsMap = new HashMap<>(4);
        paramsMap.put("chapterId", String.valueOf(chapterId));
        presenter.loadChapterDetail(paramsMap);
    }


    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Places the title bar include below the status bar and switches the status bar icons to
        // dark.
        ImmersionBar.with(this).titleBarMarginTop(R.id.chapter_details_include)
                .navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        initData();
        bindClickListeners();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading here rebuilds the adapter and layout manager, so progress changed in a lesson
        // screen shows up on return.
        initData();
    }

    private void findView() {
        backLayout = findViewById(R.id.rl_back);
        titleText = findViewById(R.id.chapter_details_title);
        previousButton = findViewById(R.id.chapter_details_previous);
        nextButton = findViewById(R.id.chapter_details_next);
        recyclerView = findViewById(R.id.recycler);

    }


    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Back closes this screen; each button keeps only the first tap in any one-second window.
        RxView.clicks(backLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                finish();
            }
        });
        RxView.clicks(previousButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
            }
        });
        RxView.clicks(nextButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
            }
        });
    }

    @Override
    protected ChapterDetailPresenterImpl createPresenter() {
        return new ChapterDetailPresenterImpl();
    }


    @SuppressLint("NewApi")
    private void showChapters(List<ChapterDataListBean> chapterDataList) {
        ChapterDataListBean chapterDataListBean = new ChapterDataListBean(1);
        // An entry built with ChapterDataListBean(1) is inserted at index 0 of the same list
        // object that was posted to the LiveData, so every holder of that list, including the
        // video screen, sees it; server item k sits at adapter position k+1.
        chapterDataList.add(0, chapterDataListBean);
        chapterAdapter = new ChapterDetailsAdapter(R.layout.item_chapter_details_layout, chapterDataList);
        ScaleLayoutManager scaleLayoutManager = new ScaleLayoutManager(context, 10);
        recyclerView.setLayoutManager(scaleLayoutManager);
        recyclerView.setAdapter(chapterAdapter);
        scaleLayoutManager.setItemSpace(14);
        scaleLayoutManager.setMaxVisibleItemCount(4);
        // Position 1 is the first server item; the loop below then moves to the last entry whose
        // isLastStudy is 1, e.g. matches at 2 and 4 end at 4.
        scaleLayoutManager.scrollToPosition(1);

        for (int i = 0; i < chapterDataList.size(); i++) {
            if (chapterDataList.get(i).getIsLastStudy() == 1) {
                scaleLayoutManager.scrollToPosition(i);
            }
        }

        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are ignored before any screen opens.
                if (ClickHelper.isFastClick()) {
                    return;
                }
                // position counts the inserted first entry, so it equals the server index plus
                // one.
                ChapterDataListBean chapterData = (ChapterDataListBean) adapter.getData().get(position);
                // Only taps on the item container react; other child views do nothing here.
                if (view.getId() == R.id.item_chapter_details_cl) {
                    if (chapterData.getType() == 1) {
                        // The video screen opens only when NetworkUtils.isConnected() returns true.
                        // Otherwise a toast is shown.
                        if (!NetworkUtils.isConnected()) {
                            ToastHelper.showShort(context, "当前网络不太好哦");
                        } else {
                            // resultIntent is reused across taps, so extras such as position, set
                            // for an assessment, stay on it when a video is opened later.
                            resultIntent.setClass(context, ChapterVideoActivity.class);
                            resultIntent.putExtra("videoId", chapterData.getVideoId());
                            resultIntent.putExtra("chapterId", chapterId);
                            resultIntent.putExtra("chapterName", chapterName);
                            // score and medal come from the reward in onChapterDetailLoaded();
                            // before that they are 0.
                            resultIntent.putExtra("score",score);
                            resultIntent.putExtra("medal",medal);
                            resultIntent.putExtra("courseType",courseType);
                            startActivity(resultIntent);
                        }
                    } else if (chapterData.getType() == 2) {
                        // courseType 1 opens FollowAssessmentActivity and any other value opens
                        // EnglishFollowAssessmentActivity; both receive the same extras, including
                        // the adapter position.
                        if (courseType == 1) {
                            resultIntent.setClass(context, FollowAssessmentActivity.class);
                            resultIntent.putExtra("videoId", chapterData.getVideoId());
                            resultIntent.putExtra("courseType", courseType);
                            resultIntent.putExtra("score",score);
                            resultIntent.putExtra("medal",medal);
                            resultIntent.putExtra("chapterId", chapterId);
                            resultIntent.putExtra("position",position);
                        } else {
                            resultIntent.setClass(context, EnglishFollowAssessmentActivity.class);
                            resultIntent.putExtra("videoId", chapterData.getVideoId());
                            resultIntent.putExtra("courseType", courseType);
                            resultIntent.putExtra("score",score);
                            resultIntent.putExtra("medal",medal);
                            resultIntent.putExtra("chapterId", chapterId);
                            resultIntent.putExtra("position",position);
                        }
                        startActivity(resultIntent);
                    } else if (chapterData.getType() == 3) {
                        // Type 3 opens the homework page, with the lesson's test value as its URL
                        // extra; type 4 opens the literacy list; other types do nothing.
                        ARouter.getInstance().build("/textbook/HomeworkActivity")
                                .withString("homWorkUrl", chapterData.getTest())
                                .withInt("chapterId", chapterId)
                                .navigation();
                    } else if (chapterData.getType() == 4) {
                        ARouter.getInstance().build("/literacy/LiteracyListActivity")
                                .withInt("chapterId", chapterId)
                                .withString("chapterName", chapterName)
                                .navigation();
                    }
                }
            }
        });
    }

    @Override
    public void onChapterDetailLoaded(DataBean dataBean) {
        // These values are kept only to be passed as extras when a lesson opens.
        score = dataBean.getReward().getScore();
        medal = dataBean.getReward().getMedal();
        // Publishes the list for ChapterVideoActivity and AssessmentResultsActivity, which observe
        // this LiveData.
        FollowListBeanLiveData.getInstance().postValue(dataBean.getChapterDataList());
        showChapters(dataBean.getChapterDataList());
    }



}
