/*
 * Shows a paged message list with pull-to-refresh and load-more. The shared page field records
 * which page was last requested: requestPage sets it before asking the presenter, showMessageList
 * reads it to choose between replacing the list (page 1) and appending, and showMessage rolls it
 * back on failure. initViews must run before any result arrives, since both callbacks touch the
 * recycler, adapter and refresh layout it creates.
 */
package com.pelnotro.better.module_mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.header.GifRefreshHeader;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.MessageCenterAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

public class MessageFragment extends BaseFragment<MessageCenterContract.MessageListView, MessageListPresenter>
        implements MessageCenterContract.MessageListView {

    /**
     * Page size sent with each request and also the threshold for detecting the last page in
     * showMessageList.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Current page number, package-private and mutable; it starts at 1 so the first load counts as
     * a refresh.
     */
    int page = 1;
    X5WebView webView;

    SmartRefreshLayout smartRefreshLayout;
    private RecyclerView messageRecycler;
    private MessageCenterAdapter adapter;
    @MethodName(path = "user", url = "messageCenter", requestType = 3, responseType = 1)
    String messagepath;
    private ConstraintLayout constraintLayout;
    private GifDrawable refreshDrawable;
    EmptyLayout emptyLayout;

    private void initViews() {
        smartRefreshLayout = findView(R.id.smart_refresh);
        messageRecycler = findView(R.id.mine_message_recycler);
        constraintLayout = findView(R.id.constraint_message_gone);

        messageRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new MessageCenterAdapter(R.layout.item_message_center, new ArrayList<>());
        messageRecycler.setAdapter(adapter);
        adapter.setOnMessageClickListener(new MessageItemClickListener(this));
        initRefresh();

    }


    /**
     * 初始化刷新器
     */
    private void initRefresh() {
        //刷新比例
        smartRefreshLayout.setDragRate(0.5f);
        //回弹时间
        smartRefreshLayout.setReboundDuration(300);
        //刷新下拉时比例
        smartRefreshLayout.setHeaderMaxDragRate(2.0f);

        smartRefreshLayout.setHeaderTriggerRate(1f);

        ImageView ivRefresh = smartRefreshLayout.findViewById(R.id.smartRefrensh_iv);
        TextView smartrefresh_tv = smartRefreshLayout.findViewById(R.id.smartrefresh_tv);


        smartRefreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
        smartRefreshLayout.setOnLoadMoreListener(new MessageLoadMoreListener(this));
        // If the GIF cannot be decoded the stack trace is printed and refreshDrawable keeps its
        // earlier value, null on the first call, which is then handed to the header below.
        try {
            refreshDrawable = new GifDrawable(getResources(), R.drawable.pull_refresh);
            ivRefresh.setImageDrawable(refreshDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The header receives the same drawable and text view found above and is registered as the
        // layout's multi-purpose listener.
        GifRefreshHeader header = new GifRefreshHeader(context, refreshDrawable, smartrefresh_tv);
        smartRefreshLayout.setOnMultiPurposeListener(header);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadPage(page, PAGE_SIZE);
    }

    @Override
    public void showMessageList(List<DataListBean> data) {
        if (page == 1) {
            //刷新
            if (data == null || data.isEmpty()) {
                //不显示列表，显示无数据布局
                showEmpty();
            } else {
                messageRecycler.setVisibility(View.VISIBLE);
                constraintLayout.setVisibility(View.GONE);
                adapter.setNewData(data);
                // Fewer items than a full page means nothing follows: with PAGE_SIZE 10, seven
                // items end load-more while ten leave it open.
                if (data.size() < PAGE_SIZE) {
                    //最后一页
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
            if (smartRefreshLayout != null) {
                //通知关闭刷新头部
                smartRefreshLayout.finishRefresh();
            }
        } else {
            //加载
            if (data == null || data.isEmpty()) {
                //没有更多数据了
                adapter.loadMoreEnd(true);
            } else {
                // Appends to what is already shown; the same short-page test then decides whether
                // more pages may exist.
                adapter.addData(data);
                if (data.size() < PAGE_SIZE) {
                    //最后一页
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }


    /**
     * Hides the list and shows the empty layout. The refresh layout stays visible so a pull can
     * reload.
     */
    private void showEmpty() {
        messageRecycler.setVisibility(View.GONE);
        constraintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();
    }


    /**
     * 请求数据
     */
    private void loadPage(int currentPage, int pageSize) {
        requestPage(currentPage, pageSize, false);
    }

    /**
     * 请求数据
     */
    void requestPage(int currentPage, int pageSize, boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        // The page is stored before the response arrives, so showMessageList and showMessage judge
        // the result by the page that was requested.
        page = currentPage;
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // Each request sends page number and size as strings, for example pageNum 2 and pageSize
        // 10, plus a fixed role value.
        params.put("role", String.valueOf(1));
        presenter.requestMessageList(params);
    }


    /**
     * Passes the token in a one-entry map to the web view's cookie sync for the given URL.
     */
    void loadWebPage(String url, String token, Context context) {
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        webView.syncCookies(url, m, context);
    }

    @Override
    public void showMessage(int errorCode, String message) {
        super.showMessage(errorCode, message);
        // The refresh header is closed with a failure result whether or not a refresh was in
        // progress.
        smartRefreshLayout.finishRefresh(false);
        // Rolling back lets the next load-more ask for the same page again: a failed request for
        // page 3 leaves page at 2. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        if (adapter != null) {
            adapter.loadMoreFail();
        }
        hideLoading();
    }
}
