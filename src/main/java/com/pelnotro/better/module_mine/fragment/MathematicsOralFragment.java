/*
 * Lists records fetched page by page through the record presenter, PAGE_SIZE entries at a time, in
 * a RecyclerView inside a pull-to-refresh layout. initViews binds the views and sets up the
 * refresh and load-more listeners, and loadData then requests page mPageNum. showRecord replaces
 * the list for page 1 and appends to it for later pages. mPageNum is the shared page counter:
 * showRecord reads it to choose between replacing and appending, and showMessage lowers it when a
 * request fails. Tapping a row opens the result screen for that record's id.
 */
package com.pelnotro.better.module_mine.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.ListBean;
import com.cybevia.android.lib_common.header.GifRefreshHeader;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.MathematicsOralAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

public class MathematicsOralFragment extends BaseFragment<RecordContract.RecordView, RecordPresenterImpl> implements RecordContract.RecordView {

    /**
     * The path, request type and url for the record request are supplied through this annotation
     * rather than in code.
     */
    @MethodName(path = "mentalArithmetic", requestType = 3, url = "getMouthRecord")
    String mouthRecordMethod;
    /**
     * 每页加载的记录数量
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * 页面刷新
     */
    SmartRefreshLayout refreshLayout;
    /**
     * 默认图片
     */
    private ImageView defaultImage;
    /**
     * 显示文字
     */
    private TextView defaultTitle;
    /**
     * 无数据时显示的布局
     */
    private ConstraintLayout constraintGone;
    /**
     * GIF动画的刷新
     */
    private GifDrawable gifDrawable;
    private MathematicsOralAdapter adapter;

    /**
     * 当前页码
     */
    int mPageNum = 1;

    private void bindViews() {
        refreshLayout = findView(R.id.smart_refresh);
        recyclerView = findView(R.id.recycler_subject);
        defaultImage = findView(R.id.default_image);
        defaultTitle = findView(R.id.default_title);
        constraintGone = findView(R.id.constraint_gone);


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The adapter starts with an empty list, and showRecord fills it with setNewData or
        // addData.
        adapter = new MathematicsOralAdapter(R.layout.item_mouth_record, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // 点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ListBean item = (ListBean) adapter.getData().get(position);
            if (view.getId() == R.id.item_mouth_record_cl) {
                // The record id and the "history" origin are passed to the result screen as
                // extras.
                ARouter.getInstance().build("/oral/OralCalculationResultActivity")
                        .withInt("recordId", item.getRecordId())
                        .withString("from", "history")
                        .navigation();
            }

        });
        // 下拉刷新，加载更多, 本地GIF动画的设置
        initRefresh();
    }

    /**
     * 下拉刷新，加载更多
     */
    private void initRefresh() {

        // A drag rate of 0.5 moves the content half as far as the finger; the header can be pulled
        // to twice its height but triggers a refresh at its own height.
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setHeaderMaxDragRate(2.0f);
        refreshLayout.setHeaderTriggerRate(1.0f);

        ImageView gifImageView = refreshLayout.findViewById(R.id.smartRefrensh_iv);
        TextView textView = refreshLayout.findViewById(R.id.smartrefresh_tv);

        refreshLayout.setOnRefreshListener(new OralRefreshListener(this));
        /* 加载更多的监听 */
        refreshLayout.setOnLoadMoreListener(new MathematicsOralLoadMoreListener(this));

        // The GIF is decoded from a drawable resource; if decoding throws, the stack trace is
        // printed and setup continues.
        try {
            //本地GIF图片显示
            gifDrawable = new GifDrawable(getResources(), R.drawable.pull_refresh);
            gifImageView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This is set after the GIF block so that the header receives the drawable created above.
        refreshLayout.setOnMultiPurposeListener(new GifRefreshHeader(context, gifDrawable, textView));
    }


    /**
     * Swaps the list for the placeholder layout. The refresh layout stays visible, so a pull can
     * reload.
     */
    private void showEmptyState() {
        constraintGone.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mathematics_oral;
    }

    @Override
    protected void loadData() {
        // super.loadData runs first, then the current page is requested with the loading indicator
        // shown.
        super.loadData();
        /* 加载数据 */
        requestPage(mPageNum, PAGE_SIZE);

    }


    @Override
    protected RecordPresenterImpl createPresenter() {
        return new RecordPresenterImpl();
    }

    @Override
    public void showRecord(DataBean dataBean) {
        List<ListBean> listInfo = dataBean.getAlgorithmList();
        // Page 1 replaces the adapter contents; a short first page, for example 7 of 10 rows,
        // calls loadMoreEnd(true) so that the list reports no more data.
        if (mPageNum == 1) {
            if (listInfo == null || listInfo.isEmpty()) {
                showEmptyState();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                constraintGone.setVisibility(View.GONE);
                adapter.setNewData(listInfo);
                if (listInfo.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
            //防null
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();

            }
        } else {
            // For later pages, a null or empty result only ends load-more and leaves the existing
            // rows in place.
            if (listInfo == null || listInfo.isEmpty()) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.addData(listInfo);
                if (listInfo.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }

            }
        }

        Log.d(tag, "onGetMouthRecordSuccess: " + listInfo);

    }


    @Override
    protected void initViews(Bundle savedInstance) {
        super.initViews(savedInstance);
        bindViews();

    }

    /**
     * 请求指定页的数据并显示加载框
     */
    private void requestPage(final int pageNum, final int pageSize) {
        loadPage(pageNum, pageSize, true);
    }

    /**
     * Each call re-reads the "title" and "image" arguments into the empty-state placeholder before
     * sending the page request to the presenter.
     */
    final void loadPage(final int pageNum, final int pageSize, final boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        //Bundle 数据编号title和选择内容image
        String title = getArguments().getString("title");
        int image = getArguments().getInt("image");
        defaultImage.setImageResource(image);
        defaultTitle.setText(title);
        Map<String, String> map = new HashMap<>();
        // Values are sent as strings; for example, page 3 with size 10 becomes pageNum "3" and
        // pageSize "10".
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        presenter.fetchRecords(map);
    }

    @Override
    public void showMessage(int code, String message) {
        super.showMessage(code, message);
        // finishRefresh(false) ends any pull-to-refresh as failed.
        refreshLayout.finishRefresh(false);
        // 加载失败后，当前页码-1
        if (mPageNum > 1) {
            mPageNum--;
        }
        if (adapter != null) {
            // Marks the load-more footer as failed so that the page can be requested again.
            adapter.loadMoreFail();
        }
        hideLoading();
    }
}
