/*
 * Shows one audio album: it requests the album detail by id, fills the header and a track list
 * from the response, and highlights the track that is playing. The response's tracks are numbered
 * from 1 and published to the shared music list, and all of them are added to the adapter.
 * showPage then copies 20-track pages out of dataList. The sort button reverses only the rows now
 * shown, and the ascending flag it keeps is applied again to each new page. Observers for the
 * current music info and the playback state are registered in initData.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.special.SpecialPlaylistConverter;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.utils.NumberFormatUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialAudioDetailAdapter;
import com.pelnotro.better.module_literacy.special.weight.SpecialPaginationPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/literacy/SpecialAudioDetailActivity")
public class SpecialAudioDetailActivity extends BaseActivity<SpecialAlbumContract.AlbumView, SpecialAlbumPresenter> implements SpecialAlbumContract.AlbumView, View.OnClickListener {

    private Button backButton;
    private TextView titleView;
    private TextView descriptionView;
    private ImageView coverView;
    private TextView nameView;
    private TextView numView;
    private TextView sortView;
    private TextView totalView;
    private RecyclerView recyclerView;
    /**
     * Starts empty in initAdapter; showAlbumDetail appends every track, and showPage replaces the
     * contents with one page.
     */
    SpecialAudioDetailAdapter audioAdapter;
    /**
     * Full track list from the last detail response, numbered from 1; showPage copies ranges out
     * of it.
     */
    private List<DataListBean> dataList;
    private LinearLayout topLayout;
    private SpecialPaginationPopupWindow popupWindow;
    /**
     * Tracks per page: page index 2 covers dataList positions 40 to 59.
     */
    private int pageSize = 20;
    @MethodName(path = "home", url = "specialAlbumDetail")
    String detailUrl;
    Intent intent;
    int specialAlbumId;
    /**
     * Fixed at 1 in initData and sent as the type request parameter.
     */
    private int type;
    /**
     * True means rows run in dataList order; the sort button toggles it, and showPage applies it
     * to each new page.
     */
    boolean ascending = true;
    /**
     * Starts at -1 and is given to the pagination popup as its selected page when the popup is
     * first built.
     */
    int currentPage = -1;
    List<MusicListBean> musicList;
    /**
     * Id of the playing track as text, compared with each row's id; while it is empty,
     * updatePlayingState does nothing.
     */
    String playingId;

    /**
     * Sends the album id and the type, both as strings, to the presenter's loadAlbumDetail.
     */
    private void requestDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("specialAlbumId", String.valueOf(specialAlbumId));
        params.put("type", String.valueOf(type));
        presenter.loadAlbumDetail(params);
    }

    @Override
    public void showAlbumDetail(DataBean data) {
        musicList = SpecialPlaylistConverter.withContext(this).toMusicList(data);
        // Replacing the value of the shared AllMusicLiveData hands this album's converted tracks
        // to every observer of that list.
        AllMusicLiveData.getInstance().setValue(musicList);
        descriptionView.setText(data.getDescription());
        titleView.setText(data.getName());
        nameView.setText(data.getName());
        // parseInt throws NumberFormatException when playNum is not a decimal integer, which stops
        // the rest of this method; a valid count is formatted by NumberFormatUtils.formatCount.
        numView.setText("播放量：" + NumberFormatUtils.formatCount(Integer.parseInt(data.getPlayNum())));
        GlideHelper.loadImageWithError(context, data.getPhotoPath(), context.getResources().getDimensionPixelOffset(R.dimen.dp_30), coverView);
        dataList = data.getDataList();
        totalView.setText("共" + dataList.size() + "集");
        // Numbers the tracks in response order, so the third track gets index 3; the number stays
        // with the item through sorting and paging.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setIndex(i + 1);
        }
        // addData appends to what the adapter already holds, so the whole album shows until
        // showPage replaces it.
        audioAdapter.addData(dataList);
        // Marks the playing row at once from StarrySky's current playing flag, rather than waiting
        // for a playback change.
        updatePlayingState(com.lzx.starrysky.StarrySky.with().isPlaying());
    }

    private void initAdapter() {
        audioAdapter = new SpecialAudioDetailAdapter(R.layout.item_special_audio_detail_rv_layout, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(audioAdapter);
        audioAdapter.setOnItemChildClickListener(new AudioItemChildClickListener(this));
    }

    /**
     * Wires back, sort and total to onClick; the scrolling movement method lets long description
     * and name text scroll inside their views.
     */
    private void findView() {
        backButton = findViewById(R.id.special_audio_detail_back);
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.special_audio_detail_title);
        coverView = findViewById(R.id.special_audio_detail_cover);
        nameView = findViewById(R.id.special_audio_detail_name);
        numView = findViewById(R.id.special_audio_detail_num);
        sortView = findViewById(R.id.special_audio_detail_sort);
        sortView.setOnClickListener(this);
        totalView = findViewById(R.id.special_audio_detail_total);
        totalView.setOnClickListener(this);
        recyclerView = findViewById(R.id.special_audio_detail_rv);
        descriptionView = findViewById(R.id.special_audio_detail_description);
        topLayout = findViewById(R.id.special_audio_detail_top_ll);
        descriptionView.setMovementMethod(ScrollingMovementMethod.getInstance());
        nameView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Shows one page: with 45 tracks, index 2 gives start 40 and end min(60, 45) = 45, so five
     * rows. A start beyond dataList.size() makes subList throw.
     */
    final void showPage(int index) {
        int start = pageSize * index;
        int end = Math.min(start + pageSize, dataList.size());
        // pageList is a copy of that range of dataList, so reversing it leaves dataList in its
        // original order.
        List<DataListBean> pageList = new ArrayList<>(dataList.subList(start, end));
        // Applies the current sort to the new page so that it matches the sort button.
        if (!ascending) {
            Collections.reverse(pageList);
        }
        audioAdapter.setNewData(pageList);
        updatePlayingState(com.lzx.starrysky.StarrySky.with().isPlaying());
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Runs once the content view is set, so that the toolbar id resolves; it pushes the
        // toolbar below the status bar, leaves the navigation bar alone and uses dark status-bar
        // text.
        ImmersionBar.with(this).titleBarMarginTop(R.id.special_audio_detail_toolbar).navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.special_audio_detail_back) {
            finish();
        } else if (id == R.id.special_audio_detail_sort) {
            ascending = !ascending;
            // Reversing the adapter's list in place flips only the rows now shown; ascending
            // records the order so that the next page from showPage matches.
            Collections.reverse(audioAdapter.getData());
            audioAdapter.notifyDataSetChanged();
            updateSortButton(ascending, true);
        } else if (id == R.id.special_audio_detail_total) {
            // The popup is built on the first tap only, so its size, total and selected page are
            // captured at that moment; dataList must already be filled by showAlbumDetail.
            if (popupWindow == null) {
                popupWindow = new SpecialPaginationPopupWindow.Builder(context)
                        .setListener(new AudioPaginationListener(this))
                        .setHeight(recyclerView.getHeight())
                        .setWidth(recyclerView.getWidth())
                        .setPageSize(pageSize)
                        .setTotal(dataList.size())
                        .setSelectedPage(currentPage)
                        .build();
            }
            boolean isShow = popupWindow.isShowing();
            // Each tap toggles the popup. Opening it points the total arrow up and greys out and
            // disables the sort button, and dismissing it here changes neither.
            if (isShow) {
                popupWindow.dismiss();
            } else {
                popupWindow.show(topLayout);
                setTotalDrawable(R.drawable.special_audio_arrow_up);
                updateSortButton(ascending, false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_audio_detail;
    }

    @Override
    protected SpecialAlbumPresenter createPresenter() {
        return new SpecialAlbumPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        intent = new Intent();
        // A missing album id falls back to 0; the intent field is a fresh Intent for later
        // launches.
        specialAlbumId = getIntent().getIntExtra("specialAlbumId", 0);
        type = 1;
        findView();
        requestDetail();
        // findView has already bound sortView and totalView, which these two calls need; sorting
        // starts enabled and ascending, with the total arrow pointing down.
        updateSortButton(ascending, true);
        setTotalDrawable(R.drawable.special_audio_arrow_down);
        initAdapter();
        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        MusicInfoLiveData.getInstance().observe(this, new AudioMusicObserver(this));
        com.lzx.starrysky.StarrySky.with().playbackState().observe(this, new PlayStateObserver(this));
    }

    /**
     * Returns early when there is no adapter, no row or no playing id. Otherwise a row is marked
     * playing only when isPlaying holds and its id text equals playingId: with playingId "7" and
     * playback on, the row with id 7 is marked and every other row is cleared, and with playback
     * off all rows are cleared.
     */
    final void updatePlayingState(boolean isPlaying) {
        if (audioAdapter == null || StringUtils.isEmpty(audioAdapter.getData())) {
            return;
        }
        if (StringUtils.isEmpty(playingId)) {
            return;
        }
        List<DataListBean> data = audioAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (!isPlaying || !playingId.equals(String.valueOf(data.get(i).getId()))) {
                data.get(i).setPlaying(false);
            } else {
                data.get(i).setPlaying(true);
            }
        }
        audioAdapter.notifyDataSetChanged();
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the arrow is sized to a dp_30 square
     * before it is placed to the right of the total text.
     */
    final void setTotalDrawable(int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_30), getResources().getDimensionPixelOffset(R.dimen.dp_30));
        totalView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Chooses one of four icons: sort_down when enabled and ascending, sort_up when enabled and
     * descending, and their dis_ variants when disabled; disabling also fades the text to
     * color_30073C50.
     */
    void updateSortButton(boolean ascending, boolean enabled) {
        sortView.setClickable(enabled);
        int color = R.color.color_073C50;
        int drawable = R.drawable.special_audio_sort_down;
        if (!enabled) {
            color = R.color.color_30073C50;
            drawable = R.drawable.special_audio_sort_dis_down;
        }
        if (!ascending) {
            drawable = R.drawable.special_audio_sort_up;
            if (!enabled) {
                drawable = R.drawable.special_audio_sort_dis_up;
            }
        }
        sortView.setTextColor(context.getResources().getColor(color));
        Drawable sortIcon = context.getResources().getDrawable(drawable);
        // The sort icon is bounded to a dp_40 square for the same reason as the total arrow.
        sortIcon.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_40), getResources().getDimensionPixelOffset(R.dimen.dp_40));
        sortView.setCompoundDrawables(null, null, sortIcon, null);
    }
}
