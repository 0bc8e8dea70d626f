/*
 * Shows the outcome of a read-along assessment: the total score, level points and red-flower count
 * arrive as intent extras and are written into text views, and two throttled buttons open the
 * transcript or go back to the chapter list. initData() runs findView(), initRewardIcons() and
 * bindClickListeners() in that order; the later two read view fields that the first assigns, so
 * reordering them causes a NullPointerException. The activity also observes the shared chapter
 * list LiveData.
 */
package com.pelnotro.better.module_follow.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.model.FollowListBeanLiveData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * 跟读评测结果页面
 */

public class AssessmentResultsActivity extends BaseActivity implements Observer<List<ChapterDataListBean>> {
    private TextView scoreText;
    private TextView integralText;
    private TextView flowerNumText;
    private ImageView detailsButton;
    private ImageView goBackButton;
    private int chapterUserDubId;
    private int courseType;
    private int score;
    private int medal;
    private int allScore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assessment_results;
    }

    private void findView() {
        // Missing extras fall back to 0, except courseType, which falls back to -1.
        chapterUserDubId = getIntent().getIntExtra("chapterUserDubId",0);
        courseType = getIntent().getIntExtra("courseType", -1);
        score =  getIntent().getIntExtra("score",0);
        medal = getIntent().getIntExtra("medal",0);
        allScore = getIntent().getIntExtra("allScore",0);
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started, and the observer is removed on destroy.
        FollowListBeanLiveData.getInstance().observe(this,this);

        detailsButton = findViewById(R.id.tv_details);
        goBackButton = findViewById(R.id.tv_goback);
        scoreText = findViewById(R.id.tv_score);
        integralText = findViewById(R.id.tv_integral);
        flowerNumText = findViewById(R.id.tv_flower_num);
        // score feeds the level-points line and allScore the large number; for example, score 5 is
        // shown as +5 after the label.
        integralText.setText("等级积分     +"+score);
        flowerNumText.setText("小红花     +"+medal);
        scoreText.setText(allScore+"");
    }

    private void initRewardIcons() {
        Drawable drawable= getResources().getDrawable(R.mipmap.icon_assessment_redflower);
        // setCompoundDrawables draws with the bounds set here, so the icon is 66 by 66 pixels;
        // with the default empty bounds it would have no size.
        drawable.setBounds(0, 0, 66, 66);
        flowerNumText.setCompoundDrawables(drawable,null,null,null);
        flowerNumText.setCompoundDrawablePadding(66);
        drawable= getResources().getDrawable(R.mipmap.icon_assessment_integral);
        drawable.setBounds(0, 0, 66, 66);
        integralText.setCompoundDrawables(drawable,null,null,null);
        integralText.setCompoundDrawablePadding(66);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.assessment_results_include)
                .navigationBarEnable(false).statusBarDarkFont(true,0.2f).init();
    }




    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        initRewardIcons();
        bindClickListeners();
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // throttleFirst keeps the first tap and drops further taps for one second, so a double tap
        // opens only one screen.
        RxView.clicks(detailsButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Intent intent = new Intent(context, TranscriptActivity.class);
                intent.putExtra("chapterUserDubId",chapterUserDubId);
                intent.putExtra("courseType",courseType);
                // The cover image is passed on from this activity's own launch intent.
                intent.putExtra("coverImg",getIntent().getStringExtra("coverImg"));
                startActivity(intent);
            }
        });
        RxView.clicks(goBackButton).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // This Intent carries no extras; a ChapterDetailsActivity that reads it gets -1
                // for chapterId and skips its detail request.
                startActivity(new Intent(context,ChapterDetailsActivity.class));
            }
        });
    }

    @Override
    public void onChanged(List<ChapterDataListBean> chapterDataListBeans) {
        // Null lists and lists with one entry or fewer are skipped.
        if (chapterDataListBeans != null && chapterDataListBeans.size() > 1) {
            for (int i = 0; i < chapterDataListBeans.size(); i++) {
                if (chapterDataListBeans.get(i).getType() > courseType) {
                    chapterDataListBeans.get(i).getType();
                }
            }
        }
    }

}
