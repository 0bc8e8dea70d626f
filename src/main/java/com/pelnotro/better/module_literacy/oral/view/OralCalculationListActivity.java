/*
 * Shows the oral-calculation catalog as a horizontal row of units above a three-column grid of the
 * selected unit's entries. Startup and onNewIntent request the catalog through OralPresenterImpl,
 * whose callback calls showData; showData stores the registered grade id and rebuilds both lists.
 * Tapping a unit rebuilds the grid for that unit. Tapping an entry with lock status 1 posts an
 * OralDataBean to OralLiveData and opens OralCalculationDetailsActivity for a result, after which
 * the catalog is requested again, while any other status shows a hint dialog instead.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.CatalogDetailsListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.UnitListBean;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.cybevia.android.lib_common.utils.activityresult.ActivityResultHelper;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.oral.adapter.OralCalculationListUnitAdapter;
import com.pelnotro.better.module_literacy.oral.adapter.OralCalculationListValueAdapter;
import com.pelnotro.better.module_literacy.oral.bean.OralDataBean;
import com.pelnotro.better.module_literacy.oral.dialog.OralCalculationDialog;
import com.pelnotro.better.module_literacy.oral.livedata.OralLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 口算--目录界面
 */
@Route(path = "/oral/OralCalculationListActivity")
public class OralCalculationListActivity extends BaseActivity<OralContract.OralView, OralPresenterImpl>
    implements OralContract.OralView{

    @MethodName(path = "mentalArithmetic",requestType = 3, url = "mentalArithmeticCatalogNew")
    String catalogMethod;

    /** UI */
    private RecyclerView unitRecycler, valueRecycler;
    private EmptyLayout emptyLayout;
    private View backView;
    private OralCalculationListValueAdapter valueAdapter;

    /** 参数 */
    private int unitIndex = 0;
    /**
     * Taken from each catalog response and copied into the OralDataBean posted on a tap. It stays
     * -1 until the first response arrives.
     */
    private int registerGradeId = -1; // 注册年级ID

    /** 跳转 */
    private Intent navIntent;

    private boolean firstLoad = true;

    /**
     * 初始化数据
     */
    private void initData() {
        // One Intent is reused for every navigation to the details screen, and setClass is applied
        // to it before each start.
        navIntent = new Intent();
        // The value -1 fails the gradeId > 0 test, so this request goes out without a grade
        // parameter.
        requestCatalog(-1);
    }

    /**
     * 返回按钮点击事件，退出当前页面
     */
    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // Only the first tap in each second finishes the activity.
        RxView.clicks(backView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> finish());
    }

    /**
     * 显示解锁提示Dialog，告知用户按目录依次解锁
     */
    private void showUnlockDialog() {
        // Passing false selects the close-only layout, so the hint has no confirm or cancel
        // buttons and no callback is set.
        OralCalculationDialog.newInstanceWithButtons("请按目录依次解锁哦", false)
            .show(getSupportFragmentManager(), "showOralListDialog");
    }


    /**
     * 绑定UI控件
     */
    private void findView() {
        backView = findViewById(R.id.oral_calculation_list_back);
        unitRecycler = findViewById(R.id.oral_calculation_list_unit_rv);
        valueRecycler = findViewById(R.id.oral_calculation_list_value_rv);
        emptyLayout = findViewById(R.id.oral_calculation_list_empty);
        emptyLayout.bindRecyclerView(valueRecycler);
    }

    private void requestCatalog(int gradeId) {
        Map<String, String> params = new HashMap<>();
        // Only a positive grade id is sent. Zero and negative values, including the -1 used by
        // every call here, leave the map empty, and OralModelImpl serialises an empty map as an
        // empty JSON object.
        if (gradeId > 0) {
            params.put("gradeId", String.valueOf(gradeId));
        }
        presenter.loadCatalog(params);
    }

    /**
     * 设置沉浸栏属性
     */
    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Puts a status-bar-height top margin on the title include so the title sits below the
        // status bar, and asks for dark status-bar text.
        ImmersionBar.with(this).titleBarMarginTop(R.id.oral_calculation_list_include)
            .navigationBarEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .init();
    }

    /**
     * 初始化各种数据
     * @param savedInstanceState Bundle
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView runs first, so the recyclers exist before any catalog response reaches
        // showData.
        findView();
        initData();
        bindBackClick();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-entry through a new intent reloads the whole catalog with no grade filter. unitIndex
        // is kept, so the previously chosen unit stays selected if it still exists.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_calculation_list;
    }

    @Override
    protected OralPresenterImpl createPresenter() {
        return new OralPresenterImpl();
    }

    /**
     *
     * @param unitIndex int
     * @param unitListBeans 单元列表
     */
    private void bindValueList(int unitIndex, List<UnitListBean> unitListBeans) {
        // An index outside unitListBeans leaves the value list empty.
        // Each call builds a new adapter and layout manager.
        UnitListBean unitListBean = unitIndex < unitListBeans.size() ? unitListBeans.get(unitIndex) : null;
        List<CatalogDetailsListBean> tempValueList = new ArrayList<>();
        // Each entry is stamped with its unit's id and name before it is copied into the new list.
        // The beans are changed in place, so the unit's own list sees the same values. For
        // example, a unit with id 5 and three entries yields three beans whose unitId is 5.
        for (int i = 0; unitListBean != null && i < unitListBean.getCatalogDetailsList().size(); i++) {
            unitListBean.getCatalogDetailsList().get(i).setUnitId(unitListBean.getId());
            unitListBean.getCatalogDetailsList().get(i).setUnitName(unitListBean.getUnitName());
            tempValueList.add(unitListBean.getCatalogDetailsList().get(i));
        }
        valueAdapter = new OralCalculationListValueAdapter(R.layout.item_oral_calculation_value_list_layout, tempValueList);
        // Lays the grid out in three columns.
        valueRecycler.setLayoutManager(new CustomGridLayoutManager(context, 3));
        valueRecycler.setAdapter(valueAdapter);
        valueAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Fast repeat taps are dropped before anything else, so a double tap cannot open the
            // details screen twice.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (view.getId() == R.id.item_oral_calculation_list_value_cl) {
                // Only lock status 1 opens the details screen. Any other value, including 0 and 2,
                // shows the unlock hint.
                if (((CatalogDetailsListBean) adapter.getData().get(position)).getLockStatus() == 1) {
                    OralDataBean oralDataBean = new OralDataBean();
                    // The bean carries the whole grid list and the tapped position, not just the
                    // tapped entry, so the receiver can index into the list.
                    oralDataBean.setGradeId(registerGradeId);
                    oralDataBean.setPosition(position);
                    oralDataBean.setCatalogDetailsListBeans(adapter.getData());
                    // postValue hands the bean to the main thread asynchronously. LiveData keeps
                    // it as the latest value, so an observer that registers later still receives
                    // it.
                    OralLiveData.getInstance().postValue(oralDataBean);
                    navIntent.setClass(context, OralCalculationDetailsActivity.class);
                    // Whatever result code comes back, the catalog is requested again and both
                    // lists are rebuilt from the new response. unitIndex keeps the same unit
                    // selected.
                    new ActivityResultHelper(OralCalculationListActivity.this).startForResult(navIntent, (resultCode, data) -> {
                        firstLoad = false;
                        requestCatalog(-1);
                    });
                } else {
                    showUnlockDialog();
                }
            }
        });
    }

    /** 加载顶部单元择栏 */
    private void bindUnitList(List<UnitListBean> unitListBeans) {
        OralCalculationListUnitAdapter unitAdapter = new OralCalculationListUnitAdapter(R.layout.item_oral_calculation_unit_list_layout, unitListBeans);
        unitRecycler.setLayoutManager(new CustomLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // This check runs before both setSelectedPosition and the first bindValueList, so both use
        // the same valid index. An empty unit list also resets the index to 0, and bindValueList
        // then finds no unit and shows an empty grid.
        if (unitIndex >= unitListBeans.size()) {
            unitIndex = 0;
        }
        unitAdapter.setSelectedPosition(unitIndex);
        unitRecycler.setAdapter(unitAdapter);
        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_oral_calculation_list_unit_cl) {
                // The tapped position is remembered so that a later reload keeps this unit. If a
                // reload returns fewer units than this index, the first unit is selected.
                unitIndex = position;
                unitAdapter.setSelectedPosition(position);
                bindValueList(position, adapter.getData());
            }
        });
        // Builds the first grid for the remembered unit after the unit click listener is in place.
        bindValueList(unitIndex, unitListBeans);
    }

    @Override
    public void showData(DataBean data) {
        List<UnitListBean> unitListBeans = data.getUnitList();
        // The grade id and both lists are replaced on every response, so the latest catalog always
        // wins.
        registerGradeId = data.getRegisterGradeId();
        bindUnitList(unitListBeans);
    }
}
