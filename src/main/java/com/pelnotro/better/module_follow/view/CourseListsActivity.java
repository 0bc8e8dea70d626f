/*
 * Shows the chapters of one course as a horizontal list. On start and on every restart it reads
 * courseType, gradeId and englishCourseVersionId from the launching intent, then either shows a
 * no-course message or asks the presenter for the chapter list, and tints the header by course
 * type. The reply lands in onChapterListLoaded, which flattens every unit's chapters into
 * chapterItems, the list the adapter was built over, so notifyDataSetChanged is enough to redraw.
 * Tapping a chapter's study or content area opens ChapterDetailsActivity for that chapter.
 */
package com.pelnotro.better.module_follow.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.UnitListBean;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.view.adapter.CourseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 课程列表，小课列表界面
 */
@Route(path = "/follow/CourseListsActivity")
public class CourseListsActivity extends BaseActivity<ChapterListContract.ChapterListView, FollowSubmitPresenter> implements ChapterListContract.ChapterListView {

    /**
     * This field carries the same chapter and padChapterList values that ChapterListModelImpl
     * requests.
     */
    @MethodName(path = "chapter", url = "padChapterList")
    String chapterMethodName;

    private RecyclerView courseRecycler;
    private CourseListAdapter courseAdapter;
    /**
     * Holds the units from the last reply; onChapterListLoaded clears and refills it.
     */
    private List<UnitListBean> unitList = new ArrayList<>();

    private LinearLayout listLayout;
    private LinearLayout noDataLayout;
    private RelativeLayout backLayout;

    /**
     * One Intent is reused for every chapter tap, so each tap overwrites the same three extras.
     * applyIntentState replaces it on each run.
     */
    private Intent intent;
    private TextView descText;
    /**
     * Defaults to 1 when the launching intent has no gradeId extra.
     */
    private int gradeId = 1;
    private String englishCourseVersionId;

    private ImageView startImage;

    /**
     * This is -1 when the intent has no courseType extra. In that case no request is made and the
     * header keeps the default color.
     */
    private int courseType;

    /**
     * Passed to CourseListAdapter at setup; after that it is only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<ChapterListBean> chapterItems = new ArrayList<>();
    private CustomLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.course_list_include).navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView must run first, because applyIntentState writes to descText, noDataLayout and
        // courseRecycler. setupRecyclerView comes after it so the adapter gets the courseType read
        // from the intent.
        findView();
        applyIntentState();
        bindBackButton();
        setupRecyclerView(unitList);
    }

    @SuppressLint("CheckResult")
    private void bindBackButton() {
        // throttleFirst lets one click per second through, so rapid repeated taps produce a single
        // finish call.
        RxView.clicks(backLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((data) -> {
                    finish();
                });
    }

    private void applyIntentState() {
        // A fresh Intent on each run, including from onRestart.
        intent = new Intent();
        courseType = getIntent().getIntExtra("courseType", -1);
        if (getIntent().getStringExtra("gradeId") != null) {
            // A gradeId extra that is not a number makes parseInt throw here.
            gradeId = Integer.parseInt(getIntent().getStringExtra("gradeId"));
        }
        englishCourseVersionId = getIntent().getStringExtra("englishCourseVersionId");

        if (courseType != -1) {
            // Example: courseType 3, gradeId 2 and version "7" shows the first message and hides
            // the list. courseType 3, gradeId 5 and version "8" skips this branch but matches the
            // next one, so version "8" under courseType 3 never requests data.
            if (courseType == 3 && gradeId <= 4 && (englishCourseVersionId.equals("7") || englishCourseVersionId.equals("8"))) {
                if (englishCourseVersionId.equals("7")) {
                    descText.setText("人教PEP版没有一二年级的课程哦");
                } else if (englishCourseVersionId.equals("8")) {
                    descText.setText("人教新起点没有课程哦");
                }
                setNoDataVisible(true);
            } else if (courseType == 3 && englishCourseVersionId.equals("8")) {
                descText.setText("人教新起点没有课程哦");
                setNoDataVisible(true);
            } else {
                // Only this branch requests data. The recycler is made visible before the reply
                // arrives.
                setNoDataVisible(false);
                requestCourseList(courseType);
            }
        }
        // This runs even when courseType is -1, which leaves the header in the default color.
        applyCourseColor(courseType);
    }

    @Override
    public void onChapterListLoaded(DataBean data) {
        // A null reply leaves the current list and adapter untouched.
        if (data != null) {
            unitList.clear();
            unitList.addAll(data.getUnitList());
            chapterItems.clear();
            // Saves the reply's last-studied chapter id into UserPrefs.
            UserPrefs.getInstance().setLastStudyChapterId(data.getLastStudyChapterId());
            if (unitList != null && unitList.size() > 0) {
                for (int i = 0; i < unitList.size(); i++) {
                    List<ChapterListBean> chapterList = unitList.get(i).getChapterList();
                    for (int j = 0; j < chapterList.size(); j++) {
                        ChapterListBean chapterListBean = chapterList.get(j);
                        // Each chapter is stamped with its unit's name, because the flattened list
                        // no longer keeps the grouping.
                        chapterListBean.setUnitName(unitList.get(i).getUnitName());
                        // Types alternate by position in the flattened list, not within each unit.
                        // With units of 3 and 2 chapters, positions 0 to 4 get types 1, 0, 1, 0,
                        // 1, so the pattern carries across the unit boundary.
                        if (chapterItems.size() % 2 == 0) {
                            chapterListBean.setItemType(1);
                        } else {
                            chapterListBean.setItemType(0);
                        }
                        chapterItems.add(chapterListBean);
                    }
                }
            }
            // This redraws from chapterItems even when the reply had no units, so an empty reply
            // empties the list on screen.
            courseAdapter.notifyDataSetChanged();
        }
    }

    private void setupRecyclerView(List<UnitListBean> unitList) {
        CourseListAdapter adapter = new CourseListAdapter(chapterItems, courseType);
        courseAdapter = adapter;
        CustomLayoutManager linearLayoutManager = new CustomLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        layoutManager = linearLayoutManager;
        courseRecycler.setLayoutManager(linearLayoutManager);
        courseRecycler.setAdapter(courseAdapter);
        // Only taps on the rl_left_study or rl_right_content child views open a chapter; other
        // child clicks are ignored.
        adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
            if (view.getId() == R.id.rl_left_study || view.getId() == R.id.rl_right_content) {
                // The bean is read from the adapter's own data at the tapped position.
                ChapterListBean bean = (ChapterListBean) clickedAdapter.getData().get(position);
                intent.setClass(context, ChapterDetailsActivity.class);
                intent.putExtra("chapterId", bean.getId());
                intent.putExtra("courseType", courseType);
                intent.putExtra("chapterName", bean.getChapterName());
                startActivity(intent);
            }
        });
        // On first setup unitList is still empty, so this is skipped and visibility is left to
        // setNoDataVisible.
        if (unitList != null && !unitList.isEmpty()) {
            courseRecycler.setVisibility(View.VISIBLE);
            courseAdapter.notifyDataSetChanged();
        }
    }


    private void applyCourseColor(int courseType) {
        // Starts from the courseType 1 color, so any value other than 2 or 3, including -1, ends
        // up with that color.
        int color = context.getResources().getColor(R.color.color_FFF8CC7F);
        if (courseType == 1) {
            color = context.getResources().getColor(R.color.color_FFF8CC7F);
        } else if (courseType == 2) {
            color = context.getResources().getColor(R.color.color_ff54ccff);
        } else if (courseType == 3) {
            color = context.getResources().getColor(R.color.color_ff41cb96);
        }
        listLayout.setBackgroundColor(color);
        startImage.setBackgroundColor(color);

    }


    private void findView() {
        backLayout = findViewById(R.id.rl_back);
        listLayout = findViewById(R.id.course_list_ll);
        startImage = findViewById(R.id.course_list_start);
        courseRecycler = findViewById(R.id.course_list_rv);
        descText = findViewById(R.id.tv_des);
        noDataLayout = findViewById(R.id.ll_english_nodata);
    }

    private void setNoDataVisible(boolean isVisible) {
        if (isVisible) {
            // Exactly one of the no-data layout and the recycler is visible at a time.
            noDataLayout.setVisibility(View.VISIBLE);
            courseRecycler.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            courseRecycler.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Rereads the intent and, in the data branch, fetches the list again each time the user
        // comes back to this screen.
        applyIntentState();
    }

    private void requestCourseList(int courseType) {
        Map<String, String> param = new HashMap<>();
        // The course type is sent as the courseId parameter; for example, courseType 2 becomes
        // courseId "2".
        param.put("courseId", String.valueOf(courseType));
        presenter.loadChapterList(param);
    }

    @Override
    protected FollowSubmitPresenter createPresenter() {
        return new FollowSubmitPresenter();
    }


}
