/*
 * Shows the user's study records as day groups, with pull-to-refresh and load-more. requestPage
 * stores the page in pageNum and asks BehaviorPresenter for it. The data reply replaces the
 * accumulated list on page 1 or appends to it on later pages, then re-sorts and regroups every
 * record by day and hands all groups to the adapter. An error reply fails the refresh and steps
 * pageNum back.
 */
package com.pelnotro.better.module_mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.BehaviorListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.header.GifRefreshHeader;
import com.cybevia.android.lib_common.utils.DateUtils;
import com.cybevia.android.lib_common.utils.ListSorter;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.StudyFragmentAdapter;

import pl.droidsonroids.gif.GifDrawable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Study records fragment with paged loading and pull-to-refresh.
 */
public class StudyFragment extends BaseFragment<MessageContract.MessageView, BehaviorPresenter>
        implements MessageContract.MessageView {

    /**
     * Number of records requested per page, sent as pageSize with each request.
     */
    private static final int PAGE_SIZE = 50;

    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StudyFragmentAdapter studyAdapter;
    private ConstraintLayout emptyLayout;
    private TextView dayNumText;
    /**
     * Package-private. showMessage treats 1 as a fresh load that replaces the list and any higher
     * value as an append.
     */
    int pageNum = 1;
    private ArrayList<List<BehaviorListBean>> dataGroups = new ArrayList<>();
    private GifDrawable refreshGif;
    @MethodName(path = "user", requestType = 3, url = "behaviorList")
    String behaviorListMethod;
    /**
     * Holds every record received since the last page-1 load; it is regrouped in full on each
     * reply.
     */
    private LinkedList<BehaviorListBean> behaviorList = new LinkedList<>();

    private void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_study);
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        emptyLayout = (ConstraintLayout) findView(R.id.constraint_study_gone);
        dayNumText = (TextView) findView(R.id.tv_time);
        studyAdapter = new StudyFragmentAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(studyAdapter);
        initRefresh();
    }

    private void initRefresh() {
        // The content moves half the finger distance, and the header may stretch to twice its
        // height. Refresh triggers at full header height, and the rebound takes 300 ms.
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setHeaderMaxDragRate(2.0f);
        refreshLayout.setHeaderTriggerRate(1.0f);
        ImageView imageView = (ImageView) refreshLayout.findViewById(R.id.smartRefrensh_iv);
        TextView smartrefreshTv = (TextView) refreshLayout.findViewById(R.id.smartrefresh_tv);
        refreshLayout.setOnRefreshListener(new StudyRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new StudyLoadMoreListener(this));

        // If the GIF cannot be read, the error is printed and refreshGif keeps its earlier value,
        // null on first setup. The header then receives that value.
        try {
            refreshGif = new GifDrawable(getResources(), com.pelnotro.better.module_mine.R.drawable.pull_refresh);
            imageView.setImageDrawable(refreshGif);
        } catch (IOException e) {
            e.printStackTrace();
        }
        GifRefreshHeader gifRefreshHeader = new GifRefreshHeader(context, refreshGif, smartrefreshTv);
        refreshLayout.setOnMultiPurposeListener(gifRefreshHeader);
    }

    private void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(DataBean dataBean) {
        List<BehaviorListBean> newlist = dataBean.getBehaviorList();
        if (pageNum == 1) {
            // Page 1 copies the reply into a fresh list, dropping older pages.
            behaviorList = new LinkedList<>(newlist);
        } else {
            behaviorList.addAll(newlist);
        }
        // Sorting covers all accumulated records, so items from a later page can land among
        // earlier ones before grouping.
        ListSorter.sortByKeys(behaviorList, false, "create_time");
        LinkedHashMap<String, List<BehaviorListBean>> map = new LinkedHashMap<>();
        for (BehaviorListBean listBean : behaviorList) {
            // create_time is in seconds, and 1000L makes the product a long, so 1700000000 becomes
            // 1700000000000 ms without int overflow. Records with the same day value share a
            // group. LinkedHashMap keeps the groups in order of first appearance in the sorted
            // list.
            String key = Long.toString(DateUtils.toDayMillis(listBean.getCreate_time() * 1000L));
            List<BehaviorListBean> list = map.get(key);
            if (list == null) {
                list = new ArrayList<>();
                map.put(key, list);
            }
            list.add(listBean);
        }
        ArrayList<List<BehaviorListBean>> data = new ArrayList<>();
        for (Map.Entry<String, List<BehaviorListBean>> entry : map.entrySet()) {
            data.add(entry.getValue());
        }
        if (pageNum == 1) {
            // Only a page-1 reply chooses between the empty view and the list, judged on this
            // reply's records.
            if (StringUtils.isEmpty(dataBean.getBehaviorList())) {
                showEmpty();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            refreshLayout.finishRefresh(true);
            dayNumText.setText(dataBean.getStudyDayNum() + "天");
            // Both branches hand the adapter the full regrouped data, not just the new page.
            studyAdapter.setData(data);
        } else {
            refreshLayout.finishLoadMore(true);
            dayNumText.setText(dataBean.getStudyDayNum() + "天");
            studyAdapter.setData(data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests whatever page pageNum holds, which is 1 on a new instance, with the progress
        // indicator shown.
        loadPage(pageNum, PAGE_SIZE);
    }

    @Override
    protected BehaviorPresenter createPresenter() {
        return new BehaviorPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();
    }

    private void loadPage(int page, int pageSize) {
        requestPage(page, pageSize, true);
    }

    final void requestPage(int page, int pageSize, boolean showProgress) {
        if (showProgress) {
            showLoading();
        }
        // pageNum is set before the request goes out, so the reply is handled against this page.
        pageNum = page;
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pageSize + "");
        // type and justMe are fixed strings sent with every page. Numbers are converted with + ""
        // because the map holds strings.
        params.put("type", "2");
        params.put("justMe", "0");
        presenter.requestMessages(params);
    }

    @Override
    public void showMessage(int errCode, String errMsg) {
        super.showMessage(errCode, errMsg);
        refreshLayout.finishRefresh(false);
        // Steps back one page after a failure, so a failed page 3 leaves pageNum at 2; page 1 is
        // never lowered.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
        hideLoading();
    }
}
