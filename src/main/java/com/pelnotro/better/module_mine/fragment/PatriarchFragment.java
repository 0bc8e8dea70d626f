/*
 * Shows a QR image built from a server ticket and the list of parents related to the student.
 * loadData asks the presenter for the relations and a ticket; the presenter answers through
 * showStudentRelations and showTicket. Each ticket shown starts a fresh 15-second countdown, and
 * the refresh image is wired to a load action with clicks throttled. The timer is cancelled when a
 * new one starts and when the fragment is destroyed.
 */
package com.pelnotro.better.module_mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.PatriarchAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PatriarchFragment extends BaseFragment<UserContract.UserView, UserPresenterImpl> implements UserContract.UserView {
    private static final int PAGE_SIZE = 15;
    private ImageView qrImage;
    private RecyclerView parentRecycler;
    private List<DataListBean> parents;
    private PatriarchAdapter parentAdapter;
    private CountdownTimer countDownTimer;

    @MethodName(path = "user", url = "getTicket")
    String ticketPath;
    @MethodName(path = "user",  url = "getStudentAndParentsRel",responseType = 1)
    String parentsRelPath;

    private TextView titleView;
    private TextView contentText;
    ConstraintLayout contentLayout;
    private ImageView refreshImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patriarch;
    }


    @Override
    protected void loadData() {
        super.loadData();
        requestParentRelations();
        requestTicket();
    }



    /**
     * Stops and drops any running countdown; calling it with no timer does nothing, since the null
     * check skips the work.
     */
    final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initViews() {
        qrImage = (ImageView) findView(R.id.patriarch_image);
        refreshImage = findView(R.id.image_refresh);
        contentLayout = findView(R.id.constraint_content);
        titleView = findView(R.id.tv_title);
        contentText = findView(R.id.tv_text);
        parentRecycler = (RecyclerView) findView(R.id.recycler_patriarch);
        parentRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created with whatever parents holds at this point; showStudentRelations
        // later replaces its data.
        parentAdapter = new PatriarchAdapter(R.layout.item_patriarch, parents);
        parentRecycler.setAdapter(parentAdapter);
        bindRefreshClick();
    }




    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();
    }


    @SuppressLint("CheckResult")
    private void bindRefreshClick() {
           //刷新添加监听，刷新数据
        com.jakewharton.rxbinding3.view.RxView.clicks(refreshImage)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new PatriarchLoadAction(this));
    }


    private void requestParentRelations() {
        Map<String,String> params = new HashMap<>();
        presenter.loadStudentRelations(params);
    }

    /**
     * 启动定时器
     */
    private void startCountdown() {
        //加载一次后启动定时器
        cancelTimer();
        countDownTimer =  new CountdownTimer();
        // Total 15 000 ms with a 1 000 ms interval, so fifteen intervals make up the countdown.
        countDownTimer.setTotalTime(15 * 1000);
        countDownTimer.setInterval(1000);
        countDownTimer.setListener(new PatriarchCountdownListener(this));
        countDownTimer.start();
    }

    final void requestTicket() {
        Map<String,String> params = new HashMap<>(4);
        presenter.loadTicket(params);
    }

    @Override
    public void showTicket(DataBean dataBean) {
        // The ticket is appended as a query parameter to a fixed image address, and the content
        // overlay is hidden once the image request is made.
        GlideHelper.loadImage("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + dataBean.getTicket(), qrImage);
        contentLayout.setVisibility(View.GONE);
        startCountdown();
    }

    @Override
    public void showStudentRelations(List<DataListBean> dataListBeans) {
        this.parents = dataListBeans;
        // Each username is overwritten with a fixed label plus its 1-based position, so the third
        // entry ends in 3; the names sent by the server are replaced.
        for (int i = 0; i < parents.size(); i++) {
            DataListBean bean = parents.get(i);
            bean.setUsername("家长" + (i+1));
        }
        //判断与家长绑定
        if (parents.size() > 0) {
            contentText.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            parentRecycler.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            parentRecycler.setVisibility(View.GONE);
        }
        Logger.log(tag, "dataListBeans：" + dataListBeans);
        parentAdapter.setNewData(parents);
        parentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no timer keeps running after destruction.
        cancelTimer();
    }

    @Override
    protected UserPresenterImpl createPresenter() {
        return new UserPresenterImpl();
    }


}
