/*
 * Shows an audio topic as a row of category tabs above a four-column grid of albums. initData
 * reads the topic id, binds views and requests the topic detail. showTopicDetail then builds both
 * adapters from the response, with the grid starting on the first category. Tab taps, album taps
 * and a later width adjustment of the tab row are each handled by a separate class that is given
 * this activity.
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
import com.pelnotro.better.module_literacy.special.adapter.SpecialAudioIndicatorAdapter;
import com.pelnotro.better.module_literacy.special.adapter.SpecialAudioListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/literacy/SpecialAudioListActivity")
public class SpecialAudioListActivity extends BaseActivity<SpecialBookContract.BookView, SpecialBookPresenterImpl>
    implements SpecialBookContract.BookView, View.OnClickListener {

  private Button backButton;
  RecyclerView indicatorView;
  RecyclerView listView;
  SpecialAudioListAdapter listAdapter;
  SpecialAudioIndicatorAdapter indicatorAdapter;
  @MethodName(path = "home", requestType = 0, responseType = 0, url = "specialTopicDetail") String detailUrl;
  Intent intent;
  private int specialTopicId;

  private void requestDetail() {
    Map<String, String> params = new HashMap<>();
    params.put("specialTopicId", String.valueOf(specialTopicId));
    presenter.loadTopicDetail(params);
  }

  private void findView() {
    backButton = findViewById(R.id.special_audio_list_back);
    backButton.setOnClickListener(this);
    indicatorView = findViewById(R.id.special_audio_list_indicator);
    listView = findViewById(R.id.special_audio_list_rv);
    // This lambda replaces the listener set two lines above, so back taps call finish directly
    // instead of going through onClick.
    backButton.setOnClickListener(v -> finish());
  }

  @Override
  protected void afterSetContent() {
    super.afterSetContent();
    ImmersionBar.with(this)
                .titleBarMarginTop(R.id.special_audio_list_toolbar)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.special_audio_list_back) {
      finish();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_special_audio_list;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    findView();
    // Sets the back listener again after findView, with the same effect as the one findView
    // installed.
    backButton.setOnClickListener(v -> {
      finish();
    });
    intent = new Intent();
    // A missing topic id falls back to 1; the intent field is a fresh Intent that later launches
    // reuse.
    specialTopicId = getIntent().getIntExtra("specialTopicId", 1);
    requestDetail();
  }

  @Override
  protected SpecialBookPresenterImpl createPresenter() {
    return new SpecialBookPresenterImpl();
  }

  @Override
  public void showTopicDetail(DataBean data) {
    // A null response or an empty category list leaves the screen empty, and no adapters or
    // listeners are created.
    if (data == null) {
      return;
    }
    List<DataListBean> topics = data.getDataList();
    if (StringUtils.isEmpty(topics)) {
      return;
    }
    // The grid opens on the first category's albums.
    List<SpecialAlbumListBean> currentAlbums = topics.get(0).getSpecialAlbumList();
    listAdapter = new SpecialAudioListAdapter(R.layout.item_special_audio_list_layout, currentAlbums);
    listView.setLayoutManager(new GridLayoutManager(context, 4));
    listView.setAdapter(listAdapter);
    listAdapter.setOnItemClickListener(new AudioListItemClickListener(this));

    // The tabs get the response's whole category list, the same source the grid's first category
    // came from.
    indicatorAdapter = new SpecialAudioIndicatorAdapter(R.layout.item_special_audio_indicator_layout, data.getDataList());
    indicatorView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    indicatorView.setAdapter(indicatorAdapter);
    indicatorAdapter.setOnItemClickListener(new AudioListTabChangeListener(this));
    // Posting runs the adjuster later on the UI thread, after pending layout, so the tab row has a
    // width to measure.
    indicatorView.post(new AudioListWidthAdjuster(this));
  }
}
