/*
 * Shows the read-aloud chapters as a horizontal row of units above a three-column grid of the
 * selected unit's chapters. On setup it finds its views, sends one chapter-list request with an
 * empty parameter map and binds the back button. The presenter's response arrives in
 * showChapterList, which stores the grade id and rebuilds both lists. Tapping a chapter opens
 * SpokenListActivity for a result; when that result returns, the list is loaded again, and
 * selectedUnit keeps the same unit open.
 */
package com.pelnotro.better.module_word.readaloud.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.ReadChapterList;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.cybevia.android.lib_common.utils.activityresult.ActivityResultHelper;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.readaloud.SpokenListActivity;
import com.pelnotro.better.module_word.readaloud.view.adapter.ReadAloudListUnitAdapter;
import com.pelnotro.better.module_word.readaloud.view.adapter.ReadAloudListValueAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * ARouter registers the activity under this path, so it can be opened by path instead of by class.
 */
@Route(path = "/word/ReadAloudUnitListActivity")
public class ReadAloudUnitListActivity extends BaseActivity<ReadAloudContract.ReadAloudView, ReadAloudPresenterImpl> implements ReadAloudContract.ReadAloudView {

    private ReadAloudListUnitAdapter unitAdapter;
    /**
     * Index of the highlighted unit. It is kept across reloads and reset to 0 by showUnitList when
     * the new list is too short for it.
     */
    private int selectedUnit = 0;
    private boolean needsRefresh = true;

    /**
     * Grade id from the latest response, passed on to SpokenListActivity. It holds -1 until a
     * response arrives.
     */
    private int gradeId = -1;
    private EmptyLayout emptyLayout;
    /**
     * 返回
     */
    private RelativeLayout backLayout;

    /**
     * 课程单元列表
     */
    private RecyclerView unitRecyclerView;

    /**
     * 课程列表
     */
    private RecyclerView valueRecyclerView;

    /**
     * Annotated with the same path and name as the request that ReadAloudModelImpl sends.
     */
    @MethodName(path = "pad/video", requestType = 3, url = "padReadVideoChapterList")
    String requestPath;


    /**
     * One Intent is reused for every chapter tap; each tap sets its class and overwrites its
     * extras before starting it.
     */
    private Intent spokenIntent;

    /**
     * The shared intent is created before the request goes out, so it already exists by the time a
     * chapter tile can be tapped.
     */
    private void initIntent() {
        spokenIntent = new Intent();
        loadChapterList();
    }

    /**
     * 返回
     */
    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // throttleFirst lets the first click through and drops any further clicks in the next
        // second, so a double tap finishes the screen only once.
        RxView.clicks(backLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> finish());
    }

    private void loadChapterList() {
        // The request is sent with no parameters.
        Map<String, String> params = new HashMap<>();
        presenter.loadChapterList(params);
    }

    private void findView() {
        backLayout = findViewById(R.id.read_aloud_list_back);
        unitRecyclerView = findViewById(R.id.read_aloud_list_unit_rv);
        valueRecyclerView = findViewById(R.id.read_aloud_list_value_rv);
        emptyLayout = findViewById(R.id.read_aloud_list_empty);
        // Ties the empty layout to the chapter grid, so it can only run after both views have been
        // found.
        emptyLayout.bindView(valueRecyclerView);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Adds a top margin to the included title bar for the status bar, leaves the navigation
        // bar untouched and asks for dark status-bar text.
        ImmersionBar.with(this).titleBarMarginTop(R.id.read_aloud_list_include)
                .navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView must run first, because both the response handling and the back-button binding
        // use the views it looks up.
        findView();
        initIntent();
        bindBackClick();
    }

    @Override
    public void showChapterList(DataBean dataBean) {
        // The response's chapter list must not be null, because showUnitList reads its size.
        List<ChapterListBean> chapterList = dataBean.getChapterList();
        gradeId = dataBean.getRegisterGradeId();
        showUnitList(chapterList);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_aloud_list;
    }

    @Override
    protected ReadAloudPresenterImpl createPresenter() {
        return new ReadAloudPresenterImpl();
    }

    /**
     * 显示课程列表集合
     */
    private void showValueList(int position, List<ChapterListBean> chapterListBeans) {
        // position must be a valid index into chapterListBeans; the chapters of that unit become
        // the grid's data.
        List<ReadChapterList> readChapterLists = chapterListBeans.get(position).getReadChapterList();
        // A new adapter and layout manager are created on every unit switch and on every reload,
        // replacing the previous grid.
        ReadAloudListValueAdapter valueAdapter = new ReadAloudListValueAdapter(R.layout.item_read_aloud_value_list_layout, readChapterLists);

        valueRecyclerView.setLayoutManager(new CustomGridLayoutManager(context, 3));

        valueRecyclerView.setAdapter(valueAdapter);
        valueAdapter.setOnItemChildClickListener(((adapter, view, itemPosition) -> {
            if (view.getId() == R.id.item_read_aloud_list_value_cl) {
                // ClickUtils.isFastClick decides whether a tap came too soon after another and
                // should be ignored.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ReadChapterList readChapterList = (ReadChapterList) adapter.getData().get(itemPosition);

                spokenIntent.setClass(context, SpokenListActivity.class);
                // The extras are read from readChapterLists, the same list the adapter was built
                // on, so itemPosition indexes both.
                spokenIntent.putExtra("chapterId", readChapterLists.get(itemPosition).getChapterId());
                spokenIntent.putExtra("unitId", readChapterLists.get(itemPosition).getUnitId());
                spokenIntent.putExtra("chapterName", readChapterLists.get(itemPosition).getChapterName());
                spokenIntent.putExtra("gradeId", gradeId);
                spokenIntent.putExtra("chapterCoverImg", readChapterLists.get(itemPosition).getChapterCoverImg());
                // Whatever result code SpokenListActivity returns, the chapter list is requested
                // again so the grid is rebuilt from fresh data, and selectedUnit reopens the same
                // unit.
                new ActivityResultHelper(ReadAloudUnitListActivity.this).startForResult(spokenIntent, (resultCode, data) -> {
                    needsRefresh = false;
                    loadChapterList();
                });

            }
        }));

    }

    /**
     * Rebuilds the unit row from scratch for each response.
     */
    private void showUnitList(List<ChapterListBean> chapterListBeans) {
        unitAdapter = new ReadAloudListUnitAdapter(R.layout.item_read_aloud_unit_list_layout, chapterListBeans);
        unitRecyclerView.setLayoutManager(new CustomLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Example: if unit 4 was selected and a reload returns 3 units, then 4 >= 3, so the first
        // unit is selected.
        if (selectedUnit >= chapterListBeans.size()) {
            selectedUnit = 0;
        }
        unitAdapter.setSelectedPosition(selectedUnit);
        unitRecyclerView.smoothScrollToPosition(selectedUnit);
        unitRecyclerView.setAdapter(unitAdapter);
        // A unit tap stores its index in selectedUnit so later reloads reopen that unit, moves the
        // highlight and rebuilds the grid from that unit's chapters.
        unitAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.item_oral_calculation_list_unit_cl) {
                this.selectedUnit = position;
                unitAdapter.setSelectedPosition(position);
                showValueList(position, adapter.getData());
            }
        }));
        // Initial grid for the remembered unit. If a reload returns fewer units than selectedUnit
        // + 1, the first unit is selected instead; an empty list builds no grid.
        if (!chapterListBeans.isEmpty()) {
            showValueList(selectedUnit, chapterListBeans);
        }
    }
}
