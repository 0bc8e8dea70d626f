/*
 * Clock-in list screen: on start it asks ClockInListPresenter for the clock process and the first
 * page of the study list, and the answers come back through showProcess, showStudyList and
 * showFlower. showProcess feeds the SignInView with the day count, its cap and the day list, and
 * installs a day-select listener built over that DataBean. requestDayDetail sends a dayNum to
 * loadFlower, and a 1.0 result in showFlower opens the success dialog. Paging state is pageNum
 * plus dataList, which the adapter reads directly, so the list is changed in place and followed by
 * notifyDataSetChanged.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.event.EventBusHolder;
import com.cybevia.android.lib_common.event.type.RefreshEvent;
import com.cybevia.android.lib_common.header.GifRefreshHeader;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.SignInView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.ClockInDescribeDialog;
import com.pelnotro.better.module_mine.dialog.ClockInSuccessDialog;
import com.pelnotro.better.module_mine.view.adapetr.ClockInListAdaper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 打卡列表
 */
@Route(path = "/mine/ClockInListActivity")
public class ClockInListActivity extends BaseActivity<ClockInListContract.ClockInListViewContract, ClockInListPresenter> implements ClockInListContract.ClockInListViewContract {
    @MethodName(path = "clock", responseType = 1, url = "clockStudyList")
    String clockStudyListMethod;
    @MethodName(path = "clock", url = "clockProcess")
    String clockProcessMethod;
    @MethodName(path = "clock", responseType = 2, url = "userGetFlower")
    String userGetFlowerMethod;

    /**
     * Appended on every showProcess and never cleared here, so each process response adds its days
     * again.
     */
    ArrayList<DataListBean> allDataList = new ArrayList<>();
    private ClockInListAdaper adapter;
    private Button btnBack;
    private Button btnDescription;
    private ArrayList<DataListBean> dataList = new ArrayList<>();
    private GifDrawable gifDrawable;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EmptyLayout emptyLayout;
    /**
     * Next page to request; starts at 1, is advanced only by showStudyList after a non-empty page,
     * and a value of 1 means the page replaces the list instead of extending it.
     */
    int pageNum = 1;
    private int pageSize = 10;
    private TextView tvDes;
    private TextView tvSignDay;
    /**
     * Starts at 0; showSuccessDialog passes its current value to the dialog.
     */
    int rewardValue;
    private SignInView signView;

    /**
     * The process request always carries an empty map; the study list request uses the current
     * pageNum with pageSize 10, e.g. pageNum 3 after two non-empty pages.
     */
    final void loadData() {
        this.presenter.loadProcess(new HashMap<>());
        HashMap hashMap = new HashMap<>();
        hashMap.put("pageNum", Integer.valueOf(this.pageNum));
        hashMap.put("pageSize", Integer.valueOf(this.pageSize));
        this.presenter.loadStudyList(hashMap);
    }

    /**
     * pageNum is not reset here, so this re-requests whatever page pageNum currently points to.
     */
    final void refreshData() {
        loadData();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // Extra taps within one second are dropped; the discarded Disposable is why CheckResult is
        // suppressed.
        com.jakewharton.rxbinding3.view.RxView.clicks(this.btnBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ClockInListFinishConsumer(this));
        com.jakewharton.rxbinding3.view.RxView.clicks(this.btnDescription).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ClockInListDataConsumer(this));
    }

    final void showDescribeDialog() {
        // Uses the same fragment tag as the success dialog.
        ClockInDescribeDialog.newInstance().show(getSupportFragmentManager(), "literacyHandWritingPad");
    }

    private void showSuccessDialog() {
        ClockInSuccessDialog successDialog = ClockInSuccessDialog.newInstance(this.rewardValue);
        successDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        successDialog.setOnConfirmListener(new ClockInSuccessDismissListener(this));
    }

    final void postRefreshEvent() {
        EventBusHolder.getBus().post(new RefreshEvent(1));
    }

    private void findView() {
        this.signView = (SignInView) findViewById(R.id.sign_view);
        this.tvSignDay = (TextView) findViewById(R.id.tv_signday);
        this.btnBack = (Button) findViewById(R.id.btn_back);
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_clockin);
        this.emptyLayout = (EmptyLayout) findViewById(R.id.emptylayout);
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.view_refresh);
        this.tvDes = (TextView) findViewById(R.id.tv_des);
        // These header views are looked up inside refreshLayout, not the activity root.
        ImageView imageView = (ImageView) this.refreshLayout.findViewById(R.id.smartRefrensh_iv);
        TextView textView = (TextView) this.refreshLayout.findViewById(R.id.smartrefresh_tv);
        this.btnDescription = (Button) findViewById(R.id.btn_description);
        // If decoding throws IOException the stack trace is printed, gifDrawable stays null and
        // that null is what GifRefreshHeader receives.
        try {
            this.gifDrawable = new GifDrawable(getResources(), R.drawable.pull_refresh);
            imageView.setImageDrawable(this.gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.refreshLayout.setOnMultiPurposeListener(new GifRefreshHeader(this.context, this.gifDrawable, textView));
        this.refreshLayout.setOnRefreshListener(new ClockInListRefreshListener(this));
        this.refreshLayout.setOnLoadMoreListener(new ClockInListLoadMoreListener(this));
        // The adapter holds this same dataList instance, so showStudyList must mutate it rather
        // than reassign it.
        this.adapter = new ClockInListAdaper(R.layout.item_clockinlist, this.dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * The answer to this request arrives in showFlower.
     */
    final void requestDayDetail(String dayNum) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("dayNum", dayNum);
        this.presenter.loadFlower(hashMap);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.mine_clock_in_list_include).navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void showFlower(Object result) {
        Logger.log(result.toString());
        // result must be a Double or the cast throws; exactly 1.0 opens the success dialog, any
        // other value, e.g. 0.0, shows the failure toast.
        if (((Double) result).doubleValue() == 1.0d) {
            showSuccessDialog();
        } else {
            ToastUtils.showShort(this.context, "领取失败");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_in_list;
    }

    @Override
    public void showProcess(DataBean dataBean) {
        this.tvSignDay.setText("已累计签到\n" + dataBean.getConsecutive_clocking_days() + "天");
        // The bar is capped at max_day while the text keeps the real count: 12 days with max_day 7
        // shows 12 in text but sets progress to 7.
        if (dataBean.getConsecutive_clocking_days() > dataBean.getMax_day()) {
            this.signView.setProgressCurrentDay(dataBean.getMax_day());
        } else {
            this.signView.setProgressCurrentDay(dataBean.getConsecutive_clocking_days());
        }
        this.signView.setProgressMaxDay(dataBean.getMax_day());
        this.allDataList.addAll(dataBean.getDataList());
        this.signView.setData(dataBean.getDataList());
        // The listener captures this DataBean, so each later showProcess replaces it with the
        // newer one.
        this.signView.setOnItemSelectListener(new ClockInSignInClickListener(this, dataBean));
    }

    @Override
    protected ClockInListPresenter createPresenter() {
        return new ClockInListPresenter();
    }

    @Override
    public void showStudyList(List<DataListBean> list) {
        // A null or empty page changes neither dataList nor pageNum.
        if (list != null && list.size() > 0) {
            this.emptyLayout.hide();
            if (this.pageNum == 1) {
                this.dataList.clear();
                this.dataList.addAll(list);
            } else {
                this.dataList.addAll(list);
            }
            // Example: a first page of 10 items replaces the list and moves pageNum from 1 to 2;
            // the next non-empty page is appended and moves it to 3.
            this.pageNum++;
            this.adapter.notifyDataSetChanged();
        }
        // The empty state shows only when nothing has accumulated; an empty later page leaves
        // existing rows visible, and tvDes is not made visible again here.
        if (this.dataList.size() == 0) {
            this.emptyLayout.showEmpty("还没有记录哦～", R.drawable.icon_no_record, 300, 300);
            this.tvDes.setVisibility(View.GONE);
        }
        // Both are ended each time, whichever gesture started the load.
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView runs first because the response handlers write into the views and adapter it
        // creates.
        findView();
        refreshData();
        bindClicks();
    }
}
