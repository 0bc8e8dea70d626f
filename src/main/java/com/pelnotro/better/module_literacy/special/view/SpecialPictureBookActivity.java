/*
 * Lists the picture books of one special topic as a four-column grid beneath a horizontal row of
 * category tabs. initData fixes the request type at 3, reads the topic id, binds the views, sends
 * the request and builds both adapters on initially empty lists. showDetail takes the presenter's
 * reply. It stores the categories as the tab data and the albums of the category at currentIndex
 * as the grid data, then queues WidthAdjustRunnable on the tab row. Item clicks in both lists go
 * to listener objects that receive this activity.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.pelnotro.better.module_literacy.special.adapter.SpecialBookIndicatorAdapter;
import com.pelnotro.better.module_literacy.special.adapter.SpecialBookListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/literacy/SpecialPictureBookActivity")
public class SpecialPictureBookActivity extends BaseActivity<HuibenDetailContract.View2, SpecialTopicPresenter> implements HuibenDetailContract.View2, View.OnClickListener {

    private Button backButton;
    private RecyclerView listRv;
    RecyclerView indicatorRv;
    private List<DataListBean> indicatorList = new ArrayList<>();
    private List<SpecialAlbumListBean> albumList = new ArrayList<>();
    private int type;
    @MethodName(path = "home", requestType = 0, responseType = 0, url = "specialTopicDetail")
    String specialTopicUrl;
    private int specialTopicId;
    /**
     * Index of the selected category in indicatorList; showDetail takes the grid contents from
     * this entry, which is 0 on first load.
     */
    int currentIndex = 0;
    SpecialBookListAdapter listAdapter;
    SpecialBookIndicatorAdapter indicatorAdapter;
    Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_picture_book;
    }

    @Override
    protected SpecialTopicPresenter createPresenter() {
        return new SpecialTopicPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        intent = new Intent();
        // Defaults to topic 1 when the launching intent has no specialTopicId extra.
        specialTopicId = getIntent().getIntExtra("specialTopicId", 1);
        // The type parameter is fixed at 3 for every request from this screen.
        type = 3;
        findView();
        // showDetail uses listAdapter and indicatorAdapter, so the response has to arrive after
        // initAdapters below has run.
        requestSpecialTopic();
        initAdapters();
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.special_book_list_toolbar)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 获取专题内容
     */
    final void requestSpecialTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("specialTopicId", String.valueOf(specialTopicId));
        params.put("type", String.valueOf(type));
        presenter.loadDetail(params);
    }

    /**
     * 初始化所有与绘本列表有关的adapter
     */
    private void initAdapters() {
        // 绘本列表
        listAdapter = new SpecialBookListAdapter(R.layout.item_special_book_list_layout, albumList);
        // Four books per grid row.
        listRv.setLayoutManager(new GridLayoutManager(context, 4));
        listRv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new SpecialBookItemClickListener(this));
        // 指示器
        indicatorAdapter = new SpecialBookIndicatorAdapter(R.layout.item_special_audio_indicator_layout, indicatorList);
        indicatorRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        indicatorRv.setAdapter(indicatorAdapter);
        indicatorAdapter.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    private void findView() {
        backButton = (Button) findViewById(R.id.special_book_list_back);
        backButton.setOnClickListener(this);
        indicatorRv = (RecyclerView) findViewById(R.id.special_book_list_indicator);
        listRv = (RecyclerView) findViewById(R.id.special_book_list_rv);
    }

    /**
     * 获取专题内容回调
     */
    @Override
    public void showDetail(DataBean data) {
        // A null reply or an empty category list returns early, so the adapters keep whatever
        // lists they already hold.
        if (null == data) {
            return;
        }
        indicatorList = data.getDataList();
        if (StringUtils.isEmpty(indicatorList)) {
            return;
        }
        // 设置默认内容
        albumList = indicatorList.get(currentIndex).getSpecialAlbumList();
        listAdapter.setNewData(albumList);
        indicatorAdapter.setNewData(indicatorList);
        listAdapter.notifyDataSetChanged();
        indicatorAdapter.notifyDataSetChanged();
        // post queues the runnable on the view's message queue, so it runs after this method
        // returns and the new tab data has been handed to the RecyclerView.
        indicatorRv.post(new WidthAdjustRunnable(this));
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so no other view id is handled.
        if (v.getId() == R.id.special_book_list_back) {
            finish();
        }
    }
}
