/*
 * Shows one picture book as pages in a ViewPager and plays each page's narration audio. initData
 * reads the book id from the intent, binds the views and asks the presenter for the details. The
 * presenter's reply arrives in onDataReceived, which installs the page adapter, publishes the page
 * list to BookListLiveData and opens page 0. showPage moves to a page: it pauses old audio,
 * records the current page and book id, updates the counter and starts that page's audio. One
 * media player is held at a time; playAudio replaces it and onDestroy releases it.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialBookDetailVpAdapter;
import com.pelnotro.better.module_literacy.special.livedatas.BookListLiveData;
import com.pelnotro.better.module_literacy.special.weight.SpecialBookChangePageFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialBookDetailActivity extends BaseActivity<SpecialBookCallbacks.DataReceiver, HuibenDetailPresenter> implements SpecialBookCallbacks.DataReceiver, View.OnClickListener {

    private Button backButton;
    private TextView numText;
    private Button changePageButton;
    private Button audioButton;

    @MethodName(path = "home", requestType = 0, responseType = 0, url = "huibenDetail")
    String detailUrl;

    private CustomIjkExo2MediaPlayer audioPlayer;

    private int bookId;
    /**
     * Index of the page shown in the pager; the audio button replays the bookList entry at this
     * index.
     */
    private int currentPage;
    /**
     * Id of the DataListBean on the current page, which is passed to the page-picker dialog.
     */
    private int currentBookId;
    ViewPager viewPager;
    List<DataListBean> bookList;
    boolean isDragging;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onDataReceived(DataBean bean) {
        bookList = bean.getDataList();
        SpecialBookDetailVpAdapter adapter = new SpecialBookDetailVpAdapter(context, bookList);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page retained by the pager.
        viewPager.setOffscreenPageLimit(1);
        // Shares the page list with observers of BookListLiveData; setValue has to be called on
        // the main thread.
        BookListLiveData.getInstance().setValue(bookList);
        viewPager.setOnPageChangeListener(new BookPageScrollListener(this));
        // 显示第一页
        showPage(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_book_detail;
    }

    @Override
    protected HuibenDetailPresenter createPresenter() {
        return new HuibenDetailPresenter();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Falls back to 0 when the intent carries no id, and that 0 is still sent as huibenId.
        bookId = getIntent().getIntExtra("id", 0);
        findView();
        requestBookDetail();
    }

    /**
     * 加载书籍详情
     */
    private void requestBookDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("huibenId", String.valueOf(bookId));
        presenter.loadDetail(params);
    }

    private void findView() {
        backButton = (Button) findViewById(R.id.special_book_detail_back);
        numText = (TextView) findViewById(R.id.special_book_detail_num_tv);
        changePageButton = (Button) findViewById(R.id.special_book_detail_change_page);
        audioButton = (Button) findViewById(R.id.special_book_detail_audio);
        viewPager = (ViewPager) findViewById(R.id.special_book_detail_vp);
        backButton.setOnClickListener(this);
        changePageButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
    }

    /**
     * 根据页面在列表中的位置显示页面内容
     *
     * @param position 页面在列表中的位置
     */
    void showPage(int position) {
        // Pauses rather than releases: playAudio releases the old player itself, but if the new
        // page has no audio URL it returns early and the paused player is kept.
        if (null != audioPlayer && audioPlayer.isPlaying()) {
            audioPlayer.pause();
        }
        currentBookId = bookList.get(position).getId();
        currentPage = position;
        viewPager.setCurrentItem(position);
        // Both numbers are zero-padded to two digits, e.g. position 4 in a 12-page list shows
        // 05/12; lists of 100 or more print three digits.
        numText.setText(String.format("%02d", position + 1) + "/" + String.format("%02d", bookList.size()));
        playAudio(bookList.get(position).getAudioUrl());
    }


    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.special_book_detail_toolbar)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.special_book_detail_back) {
            finish();
        } else if (id == R.id.special_book_detail_change_page) {
            SpecialBookChangePageFragment changePageFragment = SpecialBookChangePageFragment.newInstance(currentBookId);
            changePageFragment.show(getSupportFragmentManager(), "bookPageListDialog");
            // The dialog reaches this activity through the BookPageChangeListener, which is
            // attached after show() is called.
            changePageFragment.setListener(new BookPageChangeListener(this));
        } else if (id == R.id.special_book_detail_audio) {
            // Acts as a toggle: a playing track is paused, otherwise the current page's audio goes
            // through playAudio, which builds a new player, so playback starts again from the
            // beginning instead of resuming.
            if (null != audioPlayer && audioPlayer.isPlaying()) {
                audioPlayer.pause();
            } else {
                // Skips playback while bookList holds no pages, e.g. before the detail response
                // has arrived.
                if (!StringUtils.isEmpty(bookList)) {
                    playAudio(bookList.get(currentPage).getAudioUrl());
                }
            }
        }
    }

    /**
     * 开始播放音频
     * @param audioUrl 音频url
     */
    private void playAudio(String audioUrl){
        // An empty URL leaves any existing player untouched and plays nothing.
        if (StringUtils.isEmpty(audioUrl)){
            return;
        }
        try {
            if (null != audioPlayer) {
                // The previous player is released before a new one is created, so at most one
                // player is held at a time.
                audioPlayer.release();
            }
            audioPlayer = new CustomIjkExo2MediaPlayer(context);
            audioPlayer.setOnCompletionListener(new MediaCompletionListener(this));
            audioPlayer.setDataSource(audioUrl);
            // Playback starts only when asynchronous preparation finishes; prepareAsync does not
            // block the UI thread.
            audioPlayer.setOnPreparedListener(mp -> audioPlayer.start());
            audioPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != audioPlayer) {
            // Reset and then release free the player before the activity is torn down; nulling the
            // field keeps later checks from touching a released player.
            audioPlayer.reset();
            audioPlayer.release();
            audioPlayer = null;
        }
        super.onDestroy();
    }
}
