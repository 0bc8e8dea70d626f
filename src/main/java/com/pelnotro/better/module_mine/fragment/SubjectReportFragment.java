/*
 * Lists a course's subject reports ten at a time, with pull-to-refresh and load-more, and opens
 * the transcript screen when an item's record area is tapped. requestPage reads the course id,
 * title and image from the fragment arguments and fills the empty-state view with the title and
 * image. It then asks ReportPresenter for the page. showCourseList replaces or appends rows
 * depending on pageNum and tells the adapter whether more pages may follow.
 */
package com.pelnotro.better.module_mine.fragment;

import android.os.Bundle;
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
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.header.GifRefreshHeader;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.SubjectReportAdapter;

import pl.droidsonroids.gif.GifDrawable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectReportFragment extends BaseFragment<CourseListContract.CourseListView, ReportPresenter>
        implements CourseListContract.CourseListView {

    /**
     * A reply shorter than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;

    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SubjectReportAdapter reportAdapter;
    int pageNum = 1;
    private GifDrawable refreshGif;
    @MethodName(path = "user", requestType = 3, responseType = 1, url = "selectReportByCourseId")
    String reportListMethod;
    private ConstraintLayout goneLayout;
    private ImageView defaultImage;
    private TextView defaultTitle;

    private void initViews() {
        pageNum = 1; //每次进报告，都应该从第一页开始
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        recyclerView = (RecyclerView) findView(R.id.recycler_subject);
        defaultImage = (ImageView) findView(R.id.default_image);
        defaultTitle = (TextView) findView(R.id.default_title);
        goneLayout = (ConstraintLayout) findView(R.id.constraint_gone);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        // The adapter starts with an empty list; rows arrive through setNewData and addData.
        reportAdapter = new SubjectReportAdapter(R.layout.item_subject_report, new ArrayList<>());
        recyclerView.setAdapter(reportAdapter);
        reportAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The clicked row's bean is looked up by position in the adapter's current data.
            DataListBean dataListBean = (DataListBean) adapter.getData().get(position);
            // Only taps on the record container navigate; other child views are ignored.
            if (view.getId() == R.id.item_subject_record_cl) {
                ARouter.getInstance()
                        .build("/follow/TranscriptActivity")
                        .withInt("chapterUserDubId", dataListBean.getId()) //点击报告后跳转带参chapterUserDubId
                        .withInt("type", 1)
                        .navigation();
            }
        });
        // 初始化刷新Header
        initRefresh();
    }

    /**
     * Sets up the same header as StudyFragment: half-rate drag, header stretch up to twice its
     * height, trigger at full height and a 300 ms rebound. The pull_refresh GIF is shown in the
     * header.
     */
    private void initRefresh() {
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setHeaderMaxDragRate(2.0f);
        refreshLayout.setHeaderTriggerRate(1.0f);
        ImageView imageView = (ImageView) refreshLayout.findViewById(R.id.smartRefrensh_iv);
        TextView smartrefreshTv = (TextView) refreshLayout.findViewById(R.id.smartrefresh_tv);
        refreshLayout.setOnRefreshListener(new SubjectRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new SubjectLoadMoreListener(this));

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
        goneLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showCourseList(List<DataListBean> dataListBeans) {
        // requestPage does not set pageNum, so whatever set it before the request decides whether
        // this reply replaces or appends.
        if (pageNum == 1) {
            if (dataListBeans != null && !dataListBeans.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                goneLayout.setVisibility(View.GONE);
                reportAdapter.setNewData(dataListBeans);
                // For example, 7 rows on page 1 end loading with the footer hidden, while exactly
                // 10 rows complete this load and leave load-more open.
                if (dataListBeans.size() < PAGE_SIZE) {
                    reportAdapter.loadMoreEnd(true);
                } else {
                    reportAdapter.loadMoreComplete();
                }
            } else {
                // The empty view replaces the list, and the adapter keeps whatever rows it already
                // had.
                showEmpty();
            }
            // Refresh is finished only for page-1 replies; later pages end through the adapter's
            // load-more state.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (dataListBeans != null && !dataListBeans.isEmpty()) {
                reportAdapter.addData(dataListBeans);
                if (dataListBeans.size() < PAGE_SIZE) {
                    reportAdapter.loadMoreEnd(true);
                } else {
                    reportAdapter.loadMoreComplete();
                }
            } else {
                // An empty or null later page also ends loading.
                reportAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subject_report;
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadPage(pageNum, PAGE_SIZE);
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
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
        // Arguments are read on every request, so the fragment needs a Bundle with courseId, title
        // and image. The title and image go to the empty-state view.
        String courseId = getArguments().getString("courseId");
        String title = getArguments().getString("title");
        int image = getArguments().getInt("image");
        defaultImage.setImageResource(image);
        defaultTitle.setText(title);
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        // Paging is sent under the key pageNo here, unlike the pageNum key used by StudyFragment.
        params.put("pageNo", page + "");
        params.put("pageSize", pageSize + "");
        presenter.requestCourseList(params);
    }

    @Override
    public void showMessage(int errCode, String errMsg) {
        super.showMessage(errCode, errMsg);
        refreshLayout.finishRefresh(false);
        // Steps back one page after a failure, for example from 3 to 2; page 1 is never lowered.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
        if (reportAdapter != null) {
            // Marks the load-more footer as failed rather than ended, so further pages are not
            // ruled out.
            reportAdapter.loadMoreFail();
        }
        hideLoading();
    }
}
