/*
 * Shows the word chapters grouped by unit and opens the word list of a chosen chapter. initData
 * requests the chapter list through the presenter, and showChapterList passes the units to
 * setupUnitList. setupUnitList builds a horizontal unit strip and fills a three-column grid with
 * the selected unit's chapters. Tapping a chapter starts LiteracyDirectoryListActivity for a
 * result, and any result reloads the chapters; selectedUnit keeps the same unit selected if it
 * still exists.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.UnitListBean;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.cybevia.android.lib_common.utils.activityresult.ActivityResultHelper;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyDirectoryUnitAdapter;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyDirectoryValueAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/literacy/LiteracyDirectoryActivity")
public class LiteracyDirectoryActivity extends BaseActivity<LiteracyContract.ChapterListView, ChapterListPresenterImpl> implements LiteracyContract.ChapterListView {
    /**
     * The request path, request type and url name for the chapter list are given through this
     * field's annotation.
     */
    @MethodName(path = "pad/word", requestType = 3, url = "padWordChapterList")
    String chapterListMethod;
    private RecyclerView unitRecycler;
    private RecyclerView valueRecycler;
    private EmptyLayout emptyLayout;
    private LiteracyDirectoryValueAdapter valueAdapter;
    /**
     * Index of the selected unit; it survives reloads and is reset to 0 when the new unit list is
     * too short to contain it.
     */
    private int selectedUnit = 0;
    private Button backButton;
    /**
     * A single Intent reused for every chapter tap; its target class and both extras are
     * overwritten before each launch.
     */
    private Intent listIntent;

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.literacy_directory_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        initData();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_directory;
    }

    @Override
    protected ChapterListPresenterImpl createPresenter() {
        return new ChapterListPresenterImpl();
    }

    @SuppressLint("CheckResult")
    private void initListeners() {
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> finish());
    }

    private void initData() {
        listIntent = new Intent();
        loadChapters();
    }

    private void loadChapters() {
        // The chapter list is requested with an empty map that is sized for 8 entries.
        HashMap<String, String> params = new HashMap<>(8);
        presenter.requestChapterList(params);
    }

    private void findView() {
        backButton = findViewById(R.id.literacy_directory_back);
        unitRecycler = findViewById(R.id.literacy_directory_unit_rv);
        emptyLayout = findViewById(R.id.literacy_directory_empty);
        valueRecycler = findViewById(R.id.literacy_directory_value_rv);
        // The empty layout is attached to the chapter grid, not to the unit strip.
        emptyLayout.attachRecyclerView(valueRecycler);
    }

    @Override
    public void showChapterList(DataBean data) {
        List<UnitListBean> units = data.getUnitList();
        //设置章节列表
        setupUnitList(units);
    }

    private void setupUnitList(List<UnitListBean> units) {
        // Example: unit 4 was selected and a reload returns three units, so the selection falls
        // back to 0.
        if (selectedUnit >= units.size()) {
            selectedUnit = 0;
        }
        LiteracyDirectoryUnitAdapter directoryUnitAdapter = new LiteracyDirectoryUnitAdapter(R.layout.item_literacy_directory_unit_list_layout, units);
        unitRecycler.setLayoutManager(new CustomLayoutManager(context, RecyclerView.HORIZONTAL, false));
        directoryUnitAdapter.setSelectedPosition(selectedUnit);
        unitRecycler.setAdapter(directoryUnitAdapter);
        // Tapping a unit records it in selectedUnit, moves the highlight and rebuilds the chapter
        // grid from the adapter's data.
        directoryUnitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_literacy_directory_unit_cl) {
                selectedUnit = position;
                directoryUnitAdapter.setSelectedPosition(position);
                showUnitChapters(position, adapter.getData());
            }
        });
        // An empty unit list gets an empty grid adapter and returns early, because
        // showUnitChapters reads units.get(position) and would fail on an empty list.
        if (units.isEmpty()) {
            valueAdapter = new LiteracyDirectoryValueAdapter(R.layout.item_literacy_directory_value_list_layout, new ArrayList<>());
            valueRecycler.setLayoutManager(new CustomGridLayoutManager(context, 3));
            valueRecycler.setAdapter(valueAdapter);
            return;
        }
        showUnitChapters(selectedUnit, units);
    }

    private void showUnitChapters(int position, List<UnitListBean> units) {
        UnitListBean unit = units.get(position);
        // A new adapter and grid layout manager replace the previous ones on each unit change.
        valueAdapter = new LiteracyDirectoryValueAdapter(R.layout.item_literacy_directory_value_list_layout, unit.getChapterList());
        valueRecycler.setLayoutManager(new CustomGridLayoutManager(context, 3));
        valueRecycler.setAdapter(valueAdapter);
        valueAdapter.setOnItemChildClickListener((adapter, view, childPosition) -> {
            // Fast repeated taps are dropped before a chapter is opened.
            if (ClickUtils.isFastClick()) return;
            if (view.getId() == R.id.item_literacy_directory_list_value_cl) {
                ChapterListBean item = (ChapterListBean) adapter.getData().get(childPosition);
                listIntent.setClass(context, LiteracyDirectoryListActivity.class);
                listIntent.putExtra("chapterId", item.getChapterId());
                listIntent.putExtra("chapterName", item.getChapterName());
                // The result callback ignores both the result code and the data and always reloads
                // the chapters, so the directory is fetched again after returning from the list
                // screen.
                new ActivityResultHelper(LiteracyDirectoryActivity.this).startForResult(listIntent, (resultCode, data) -> loadChapters());
            }
        });

    }
}
