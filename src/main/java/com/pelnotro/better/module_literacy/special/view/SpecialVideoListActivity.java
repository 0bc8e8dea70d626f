/*
 * Shows the videos of one special topic as rows of up to three albums beneath a horizontal row of
 * category tabs. initData reads the topic id and type from the intent, binds the views, sends the
 * topic request and throttles the back button. showTopicDetail builds new adapters from the reply.
 * The tabs get the whole category list, and the rows get the first category's albums, which
 * groupAlbums splits into groups of three. Clicks on row children and on tabs go to listener
 * objects that receive this activity.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.jakewharton.rxbinding3.view.RxView;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialIndicatorAdapter;
import com.pelnotro.better.module_literacy.special.adapter.SpecialVideoListAdapter;
import com.pelnotro.better.module_literacy.special.bean.SpecialVideoListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/literacy/SpecialVideoListActivity")
public class SpecialVideoListActivity extends BaseActivity<SpecialTopicContract.TopicView, SpecialTopicPresenter2> implements SpecialTopicContract.TopicView {

    private Button backButton;
    private RecyclerView listRv;
    RecyclerView indicatorRv;
    @MethodName(path = "home", requestType = 0, responseType = 0, url = "specialTopicDetail")
    String specialTopicUrl;
    private int type;
    private int specialTopicId;
    SpecialVideoListAdapter listAdapter;
    SpecialIndicatorAdapter indicatorAdapter;
    Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_video_list;
    }

    @Override
    protected SpecialTopicPresenter2 createPresenter() {
        return new SpecialTopicPresenter2();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData(Bundle savedInstanceState) {
        specialTopicId = getIntent().getIntExtra("specialTopicId", 1);
        // Type defaults to 1 when absent, and any value of zero or below is also forced to 1, e.g.
        // an extra of -2 is sent as 1.
        type = getIntent().getIntExtra("type", 1);
        if (type <= 0) {
            type = 1;
        }
        intent = new Intent();
        findView();
        requestSpecialTopic();
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // burst of taps runs FinishOnAccept once.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new FinishOnAccept(this));
    }

    /**
     * 获取专题内容
     */
    private void requestSpecialTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("specialTopicId", String.valueOf(specialTopicId));
        params.put("type", String.valueOf(type));
        presenter.loadTopicDetail(params);
    }

    private void findView(){
        indicatorRv = (RecyclerView) findViewById(R.id.special_video_list_indicator);
        listRv = (RecyclerView) findViewById(R.id.special_video_list_rv);
        backButton = (Button) findViewById(R.id.special_video_list_back);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.special_video_list_toolbar)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 已获取指定专题的内容
     *
     * @param data 服务器返回信息
     */
    @Override
    public void showTopicDetail(DataBean data) {
        // A null reply or an empty category list returns before any adapter is created.
        if (null == data) {
            return;
        }
        List<DataListBean> indicatorData = data.getDataList();
        if(StringUtils.isEmpty(indicatorData)) {
            return;
        }
        // 设置默认内容
        List<SpecialAlbumListBean> defaultData = indicatorData.get(0).getSpecialAlbumList();
        List<SpecialVideoListBean> groupedData = groupAlbums(defaultData);
        // New adapters are created on every reply rather than refreshed.
        listAdapter = new SpecialVideoListAdapter(R.layout.item_special_video_rv_layout, groupedData);
        listRv.setLayoutManager(new LinearLayoutManager(context));
        listRv.setAdapter(listAdapter);
        listAdapter.setOnItemChildClickListener(new VideoListChildClickListener(this));
        // 指示器
        indicatorAdapter = new SpecialIndicatorAdapter(R.layout.item_special_indicator_layout, data.getDataList());
        indicatorRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        indicatorRv.setAdapter(indicatorAdapter);
        indicatorAdapter.setOnItemClickListener(new VideoListItemClickListener(this));
        // Queued on the tab row's message queue, so it runs after this method returns and the
        // adapter is attached.
        indicatorRv.post(new VideoListWidthAdjuster(this));
    }

    /**
     * 将视频每三个分为一组
     * @param albums 视频专辑列表
     * @return 分组后的视频专辑列表
     */
    List<SpecialVideoListBean> groupAlbums(List<SpecialAlbumListBean> albums){
        // Worked case: 7 albums leave remainder 1, so one partial group and 7/3+1 = 3 groups,
        // holding indices 0-2, 3-5 and 6. An empty list gives 0 groups and an empty result; a null
        // list is not accepted.
        List<SpecialVideoListBean> newList = new ArrayList<>();
        int groupSize = 3;//每组3个视频
        int remainder = albums.size() % groupSize;/* 最后一组是否满三个视频 */
        int partialGroups = remainder == 0 ? 0 : 1;/* 不满三个视频的分组数量 */
        int numberOfGroups = (albums.size() / groupSize) + partialGroups;/* 分组数量 */
        // 数据分类
        for (int index = 0; index < numberOfGroups; index++) {
            List<SpecialAlbumListBean> subAlbumList = new ArrayList<>();/* 子列表 */
            SpecialVideoListBean bean = new SpecialVideoListBean();
            int firstIndex = index * groupSize;
            // 以3个为一组
            if (firstIndex < albums.size()) {
                subAlbumList.add(albums.get(firstIndex));
            }
            int secondIndex = firstIndex + 1;
            if (secondIndex < albums.size()) {
                subAlbumList.add(albums.get(secondIndex));
            }
            int thirdIndex = firstIndex + 2;
            if (thirdIndex < albums.size()) {
                subAlbumList.add(albums.get(thirdIndex));
            }
            // Every group, full or partial, becomes one SpecialVideoListBean row.
            bean.setSpecialAlbumList(subAlbumList);
            newList.add(bean);
        }
        return newList;
    }

}
