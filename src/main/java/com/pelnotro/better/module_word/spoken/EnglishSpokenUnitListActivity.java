/*
 * Lists the spoken-practice units of one grade and the chapters of the selected unit, and opens
 * the sentence list for a tapped chapter. The grade id from the launching intent goes through the
 * presenter. When the answer reaches showPracticeList, the unit strip is rebuilt, the remembered
 * unit index is clamped, and that unit's chapters fill a three-column grid. Tapping a unit swaps
 * the grid, and tapping a chapter starts the sentence list for a result. On return the same grade
 * is requested again, so both lists are rebuilt with the same unit still selected.
 */
package com.pelnotro.better.module_word.spoken;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.PracticeChapterListBean;
import com.cybevia.android.lib_common.bean.PracticeListBean;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.cybevia.android.lib_common.utils.activityresult.ActivityResultHelper;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.spoken.adapter.EnglishSpokenListUnitAdapter;
import com.pelnotro.better.module_word.spoken.adapter.EnglishSpokenListValueAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/word/EnglishSpokenUnitListActivity")
public class EnglishSpokenUnitListActivity extends BaseActivity<SpokenContract.SpokenView, SpokenPresenterImpl> implements SpokenContract.SpokenView {


    private RecyclerView unitRecyclerView;
    private RecyclerView valueRecyclerView;
    private View backView;
    /**
     * Index of the highlighted unit. It survives reloads, so returning from a chapter keeps the
     * same unit, and it is reset to 0 when a reload yields fewer units.
     */
    private int selectedUnitPosition = 0;
    private String gradeId = "";
    private EmptyLayout emptyLayout;

    private boolean firstLoad = true;
    /**
     * One Intent is reused for every chapter tap; each tap overwrites all six extras before
     * starting.
     */
    private Intent navIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_english_spoken_list;
    }

    @Override
    protected SpokenPresenterImpl createPresenter() {
        return new SpokenPresenterImpl();
    }

    @MethodName(path = "practice", requestType = 3, url = "practiceChapterListPad")
    String practiceRequestInfo;

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.english_spoken_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView runs first because it reads gradeId, which initData then sends in the request.
        findView();
        initData();
        bindBackClick();
    }

    private void findView() {
        // getStringExtra returns null when the extra is absent, replacing the field's initial
        // value, and that value is sent as it is.
        gradeId = getIntent().getStringExtra("gradeId");
        backView = findViewById(R.id.english_spoken_list_back);
        unitRecyclerView = findViewById(R.id.english_spoken_list_unit_rv);
        valueRecyclerView = findViewById(R.id.english_spoken_list_value_rv);
        emptyLayout = findViewById(R.id.english_spoken_list_empty);
        emptyLayout.bindView(valueRecyclerView);
    }

    private void initData() {
        navIntent = new Intent();

        requestUnitList(gradeId);
    }

    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // finishes the activity once.
        RxView.clicks(backView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> finish());
    }

    /**
     * 请求单元列表数据
     */
    private void requestUnitList(String gradeId) {
        Map<String, String> map = new HashMap<>();
        map.put("gradeId", gradeId);
        presenter.loadPracticeList(map);
    }

    @Override
    public void showPracticeList(DataBean dataBean) {
        showUnitList(dataBean.getPracticeList());
    }

    /**
     * 展示单元列表
     *
     */
    private void showUnitList(List<PracticeListBean> dataList) {
        EnglishSpokenListUnitAdapter unitAdapter = new EnglishSpokenListUnitAdapter(R.layout.item_english_spoken_unit_list_layout, dataList);
        // Example: unit 4 of 5 was selected and the reload returns 3 units, so the index falls
        // back to 0 instead of pointing past the list.
        if (selectedUnitPosition >= dataList.size()) {
            selectedUnitPosition = 0;
        }
        unitRecyclerView.setLayoutManager(new CustomLayoutManager(context, RecyclerView.HORIZONTAL, false));
        unitAdapter.setSelectedPosition(selectedUnitPosition);
        unitRecyclerView.smoothScrollToPosition(selectedUnitPosition);
        unitRecyclerView.setAdapter(unitAdapter);
        // A unit tap counts only on the view with id item_oral_calculation_list_unit_cl. It stores
        // the index for later reloads and rebuilds the chapter grid from the adapter's current
        // data.
        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_oral_calculation_list_unit_cl) {
                selectedUnitPosition = position;
                unitAdapter.setSelectedPosition(position);
                showChapterList(position, unitAdapter.getData());
            }
        });
        // With no units the chapter grid is left as it was, since get on an empty list would
        // throw.
        if (!dataList.isEmpty()) {
            showChapterList(selectedUnitPosition, dataList);
        }
    }

    private void showChapterList(int position, List<PracticeListBean> dataList) {
        // A new adapter and grid layout are built on every call rather than updating the old ones;
        // the chosen unit's chapter list is captured by the click listener below.
        List<PracticeChapterListBean> practiceChapterList = dataList.get(position).getPracticeChapterList();
        EnglishSpokenListValueAdapter adapter = new EnglishSpokenListValueAdapter(R.layout.item_english_spoken_value_list_layout, practiceChapterList);
        valueRecyclerView.setLayoutManager(new CustomGridLayoutManager(context, 3));
        valueRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((clickedAdapter, view, chapterPosition) -> {
            // Taps for which ClickUtils.isFastClick returns true are dropped, so rapid repeats
            // start nothing.
            if (ClickUtils.isFastClick()) {
                return;
            }
            navIntent.setClass(context, EnglishSentenceListActivity.class);
            // catalogId is the unit's id, while unitId, chapterId, name and cover come from the
            // tapped chapter.
            navIntent.putExtra("catalogId", dataList.get(position).getId());
            navIntent.putExtra("unitId", practiceChapterList.get(chapterPosition).getUnitId());
            navIntent.putExtra("gradeId", gradeId);
            navIntent.putExtra("chapterId", practiceChapterList.get(chapterPosition).getChapterId());
            navIntent.putExtra("chapterName", practiceChapterList.get(chapterPosition).getChapterName());
            navIntent.putExtra("chapterCoverImg", practiceChapterList.get(chapterPosition).getChapterCoverImg());
            ActivityResultHelper activityResultHelper = new ActivityResultHelper(EnglishSpokenUnitListActivity.this);
            // Reload the list when returning from the sentence list
            activityResultHelper.startForResult(navIntent, (resultCode, data) -> {
                firstLoad = false;
                // The callback ignores resultCode and data, so any return reloads the grade, and
                // showUnitList reuses selectedUnitPosition.
                requestUnitList(gradeId);
            });
        });
    }

}
