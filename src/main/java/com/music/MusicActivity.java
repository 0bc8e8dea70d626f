/*
 * Runs an audio player screen. initData reads the launch extras and uses MusicServiceFactory to
 * build a PlayerController and a PlaylistNavigator for the given type. It starts the controller's
 * service and registers observers and click handlers. It then loads a song list or clears the
 * player, depending on what MusicInfoLiveData already holds. The playback-state, playlist,
 * progress and click classes each keep this activity and write into its package-private fields
 * (songList, currentSongListId, lastDubIndex, the views), so those fields are shared state.
 * bindSongInfo redraws cover, title, segment text, page counter and loop icon, then
 * updateControlButtons enables or disables previous and next.
 */
package com.music;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.fragment.ReadBookListDialogFragment;
import com.music.windowUtil.MusicFloatWindow;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DubPartListBean;
import com.cybevia.android.lib_common.dialog.NormalNoBtnAlertDialog;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.pelnotro.better.lib_middle_audio.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/middle_audio/MusicActivity")
public class MusicActivity extends BaseActivity {
    /**
     * Id of the song list now shown; bindSongInfo sets it, and updateControlButtons and
     * PlayStateObserver use it to look up neighbours and the current bean.
     */
    int currentSongListId;
    /**
     * Set by the ARouter injector and again in initData, where a missing extra gives 1; for type 2
     * it becomes a request parameter and is compared with the cached album id.
     */
    @Autowired
    int specialAlbumId;
    /**
     * Latest list from AllMusicLiveData, written by PlaylistObserver and by updateControlButtons;
     * null until that LiveData delivers a value.
     */
    List<MusicListBean> songList;
    /**
     * Parameters passed to loadSongList; the map stays empty unless type is 2.
     */
    private Map<String, String> requestParams;
    /**
     * Created together with playlistNavigator by MusicServiceFactory in initData, so both are null
     * before it runs; finish() guards against that null.
     */
    PlayerController playerController;
    PlaylistNavigator playlistNavigator;
    /**
     * Registered in initObservers and unregistered in onDestroy; it only updates
     * permissionGranted.
     */
    private MyReceiver receiver;
    /**
     * Backed by the "music_sp" store; its "play_mode" key, default 100, picks the loop icon and
     * the control-button branch.
     */
    SharedPreferencesHelper prefs;
    /**
     * Only assigned in showPermissionDialog; FloatPermissionClickListener dismisses it, so that
     * listener can only fire after this is set.
     */
    NormalNoBtnAlertDialog permissionDialog;
    /**
     * Starts false and changes only when a BROADCAST_ACTION intent arrives; onResume needs it true
     * before starting the service.
     */
    private boolean permissionGranted;

    /**
     * Selects the controller and navigator implementations through MusicServiceFactory; initData
     * rereads it with default 1, and type 2 adds album parameters and the album comparison.
     */
    @Autowired
    int type;
    /**************************   ui控件  ************************************/
    private ImageView bgImage;
    private ImageView backButton;
    private ImageView coverImage;
    private TextView titleView;
    private TextView gradeView;
    TextView contentView;
    private View coverItemView;
    TextView startTimeView;
    TextView endTimeView;
    ImageView playButton;
    ImageView loopButton;
    private ImageView previousButton;
    private ImageView nextButton;
    private ImageView menuButton;
    SeekBar progressSeekBar;
    private RoundTextView pageView;

    /**
     * Ticks ProgressUpdater; PlayStateObserver starts and stops it, and it releases itself when
     * this lifecycle reaches ON_DESTROY.
     */
    TimerTaskManager timerManager;
    /**
     * Index of the segment text now in contentView, or -1 after playback enters PLAYING;
     * bindSongInfo and ProgressUpdater skip the index equal to it, so the same text is not set
     * twice.
     */
    double lastDubIndex;
    /**
     * When non-null and visible, PlayStateObserver scrolls it to currentSongListId on each PLAYING
     * stage.
     */
    ReadBookListDialogFragment bookListFragment;

    /**
     * Reacts only to PlayerController.BROADCAST_ACTION and stores its "permission" extra, reading
     * a missing extra as false.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PlayerController.BROADCAST_ACTION.equals(intent.getAction())) {
                permissionGranted = intent.getBooleanExtra("permission", false);
            }
        }
    }

    /**
     * Shows a single-button dialog sized 0.6 of the width and 0.3 of the height; permissionDialog
     * is assigned before show() because the button's listener dismisses it through that field.
     */
    private void showPermissionDialog() {
        permissionDialog = new NormalNoBtnAlertDialog.Builder(context)
                .setTitle("悬浮窗权限")
                .setContentText("您的手机没有授予悬浮窗权限，请开启后再试")
                .setSingleButtonMode(true)
                .setWidthRatio(0.6f)
                .setHeightRatio(0.3f)
                .setMidText("现在去开启")
                .setClickListener(new FloatPermissionClickListener(this))
                .build();
        permissionDialog.show();
    }

    /**
     * Returns early while AllMusicLiveData is empty. In the non-default mode previous is disabled
     * when getPreviousId(current) equals the last list's id, and next when getNextId(current)
     * equals the first list's id. Example: lists 5, 6, 7 with current 5; if getPreviousId(5)
     * returns 7 it matches the last id, so previous becomes unclickable, while getNextId(5)
     * returning 6 differs from 5, so next stays enabled.
     */
    final void updateControlButtons() {
        //更新左右控制按钮的状态
        if (StringUtils.isEmpty(AllMusicLiveData.getInstance().getValue()))return;
        songList = AllMusicLiveData.getInstance().getValue();
        // An unset play_mode reads as 100 and takes the same branch as an explicit 100.
        if (prefs.getInt("play_mode", 100) == 100) {
            //列表播放模式
            nextButton.setClickable(true);
            previousButton.setClickable(true);
            previousButton.setImageResource(R.drawable.selector_audio_previous);
            nextButton.setImageResource(R.drawable.selector_audio_next);
        } else {
            if (playlistNavigator.getPreviousId(currentSongListId) == songList.get(songList.size() - 1).getSongListId()) {
                //已经到了第一个，不能再向上播放
                previousButton.setImageResource(R.drawable.bt_previous_unclickable);
                previousButton.setClickable(false);
            } else {
                previousButton.setClickable(true);
                previousButton.setImageResource(R.drawable.selector_audio_previous);
            }
            if (playlistNavigator.getNextId(currentSongListId) == songList.get(0).getSongListId()) {
                //已经到了最后一个不能再向下播放
                nextButton.setImageResource(R.drawable.bt_next_unclickable);
                nextButton.setClickable(false);
            } else {
                nextButton.setClickable(true);
                nextButton.setImageResource(R.drawable.selector_audio_next);
            }
        }
    }

    /**
     * prefs and timerManager are created before the observers that use them are registered.
     * onDestroy unregisters receiver, so this method must have run before the activity is
     * destroyed.
     */
    private void initObservers() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        // 添加接收广播的名字
        filter.addAction(PlayerController.BROADCAST_ACTION);
        // 动态注册接收广播
        registerReceiver(receiver, filter);
        prefs = new SharedPreferencesHelper(context, "music_sp");
        timerManager = new TimerTaskManager();
        // Binding makes the timer shut its executor down when this lifecycle reaches ON_DESTROY.
        timerManager.bindLifecycle(getLifecycle());
        MusicInfoLiveData.getInstance().observe(this, new MusicListChangedObserver(this));
        AllMusicLiveData.getInstance().observe(this, new PlaylistObserver(this));
        StarrySky.with().playbackState().observe(this, new PlayStateObserver(this));
        timerManager.setCallback(new ProgressUpdater(this));
    }

    /**
     * Seeking happens only when the user releases the thumb, through SeekBarListener.
     */
    private void bindSeekBar() {
        progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    /**
     * Must run before bindSeekBar, bindClickListeners and any observer, since they all touch these
     * views; the thumb is replaced with the drawable from decodeScaledDrawable.
     */
    private void findView() {
        endTimeView = findViewById(R.id.read_book_end_time);
        startTimeView = findViewById(R.id.read_book_start_time);
        bgImage = findViewById(R.id.read_book_bg_iv);
        backButton = findViewById(R.id.read_book_back);
        coverImage = findViewById(R.id.read_book_cover);
        titleView = findViewById(R.id.read_book_title);
        gradeView = findViewById(R.id.read_book_grade);
        contentView = findViewById(R.id.read_book_content);
        coverItemView = findViewById(R.id.item_read_book_cover);
        playButton = findViewById(R.id.read_book_play);
        loopButton = findViewById(R.id.read_book_loop);
        previousButton = findViewById(R.id.read_book_previous);
        nextButton = findViewById(R.id.read_book_next);
        menuButton = findViewById(R.id.read_book_menu);
        progressSeekBar = findViewById(R.id.read_book_seek);
        pageView = findViewById(R.id.read_book_page);
        BitmapDrawable dotDrawable = decodeScaledDrawable(context, R.drawable.video_progress_dot);
        progressSeekBar.setThumb(dotDrawable);
    }

    /**
     * throttleFirst passes the first click and drops the others inside the window: one second for
     * most views, 200 ms for play and 300 ms for loop. Next is wired to PlaySongListConsumer and
     * previous to PlaySongListPositionConsumer.
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        //处理返回按钮点击
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new BackClickConsumer(this));
        RxView.clicks(coverItemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new CoverClickConsumer(this));
        RxView.clicks(contentView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new EmptyActivityConsumer(this));
        RxView.clicks(playButton).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new PlayToggleConsumer(this));
        RxView.clicks(menuButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ShowReadBookListConsumer(this));
        RxView.clicks(nextButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new PlaySongListConsumer(this));
        RxView.clicks(previousButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new PlaySongListPositionConsumer(this));
        RxView.clicks(loopButton).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new PlayModeToggleConsumer(this));
    }

    /**
     * Starts the playback service before closing whenever the controller exists; the null check
     * covers finish() arriving before initData has built it.
     */
    @Override
    public void finish() {
        //返回上一个页面时启动服务
        if (playerController != null) {
            playerController.startPlaybackService(context);
        }
        super.finish();
    }

    /**
     * Pairs with registerReceiver in initObservers.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Starts the service only when all three hold: the float window is not attached, overlay
     * permission is present, and a broadcast has reported permission true.
     */
    @Override
    protected void onResume() {
        //再次回到听书页面时启动服务
        if (!MusicFloatWindow.getInstance().isAttachedToWindow() && MusicFloatWindow.getInstance().hasOverlayPermission(context) && permissionGranted) {
            playerController.startPlaybackService(context);
        }
        super.onResume();
    }

    /**
     * titleBarMarginTop keeps the back button below the status bar; the navigation bar is left
     * alone and the status bar uses dark text with 0.2f as the alpha argument.
     */
    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.read_book_back).navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_book;
    }

    /**
     * A null bean, or nothing playing, is ignored. currentSongListId is updated first so that
     * updateControlButtons at the end sees the new id.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    void bindSongInfo(MusicListBean listBean) {
        if (listBean == null || StarrySky.with().getNowPlayingSongInfo() == null) return;
        currentSongListId = listBean.getSongListId();
        // This local holds the bean's SongInfo list and hides the activity field of the same name
        // for the rest of the method.
        List<SongInfo> songList = listBean.getSongInfos();
        SongInfo songInfo = StarrySky.with().getNowPlayingSongInfo();

        // Artwork and title text come from the SongInfo returned by StarrySky.with().getNowPlayingSongInfo(), not from listBean.
        GlideHelper.loadCircleCropWithErrorDefault(context, songInfo.getSongCover(), R.drawable.round_corner_image_error_bg, bgImage);
        GlideHelper.loadRoundedCornersWithError(context, songInfo.getSongCover(), R.drawable.round_corner_image_error_bg, getResources().getDimensionPixelOffset(R.dimen.dp_30), coverImage);
        titleView.setText(songInfo.getSongName());
        gradeView.setText(songInfo.getArtist());
        if (songList != null) {
            // Picks the first segment whose inclusive [start, end] range contains StarrySky.with().getPlayingPosition() and
            // that is not already shown.
            List<DubPartListBean> dubList = (List<DubPartListBean>) songList.get(playlistNavigator.getCurrentIndex()).getObjectValue();
            if (!StringUtils.isEmpty(dubList)) {
                for (int i = 0; i < dubList.size(); i++) {
                    long startTime = TimeUtils.toTimeSpan(dubList.get(i).getStartTime(), 1000L);
                    long endTime = TimeUtils.toTimeSpan(dubList.get(i).getEndTime(), 1000L);
                    if (StarrySky.with().getPlayingPosition() >= startTime && StarrySky.with().getPlayingPosition() <= endTime && lastDubIndex != i) {
                        lastDubIndex = i;
                        contentView.setText(dubList.get(i).getContent());
                        break;
                    }
                }
                // If no segment matched after a reset to -1, the first segment's text is shown.
                // Example: a position before segment 0 begins matches nothing, so segment 0's text
                // appears early.
                if (lastDubIndex == -1) {
                    contentView.setText(dubList.get(0).getContent());
                }
            }
            // The page counter shows current index plus one over the song count, e.g. index 2 of 5
            // gives "3/5". With more than one song the end label sits dp_30 from the counter; with
            // one song the counter is hidden and the margin is dp_60.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) endTimeView.getLayoutParams();
            pageView.setText((playlistNavigator.getCurrentIndex() + 1) + "/" + songList.size());
            if (songList.size() > 1) {
                layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_30);
                pageView.setVisibility(View.VISIBLE);
            } else {
                layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_60);
                pageView.setVisibility(View.GONE);
            }
            endTimeView.setLayoutParams(layoutParams);
        }
        //根据播放模式显示循环按钮
        int playMode = prefs.getInt("play_mode", 100);
        // Any play_mode other than 100 shows selector_audio_loop_only.
        loopButton.setImageDrawable(context.getResources().getDrawable(playMode == 100 ? R.drawable.selector_audio_loop : R.drawable.selector_audio_loop_only));
        // The segment text is shown when the current song carries a non-empty segment list;
        // otherwise, or when songList is null, the cover item is shown.
        if (songList != null && !StringUtils.isEmpty((List<?>) songList.get(playlistNavigator.getCurrentIndex()).getObjectValue())) {
            contentView.setVisibility(View.VISIBLE);
            coverItemView.setVisibility(View.GONE);
        } else {
            coverItemView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }

        updateControlButtons();
    }

    /**
     * Runs the setup in order: extras, views, seek bar, controller and navigator, service start,
     * observers, click handlers, request parameters, overlay check, cache decision.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra yields 1 here, whatever the ARouter injection set.
        type = getIntent().getIntExtra("type", 1);
        specialAlbumId = getIntent().getIntExtra("specialAlbumId", 1);
        findView();
        bindSeekBar();

        // Read before loadSongList or clearPlayer can change it; the branch below compares it with
        // the current type and album.
        MusicListBean musicListBean = MusicInfoLiveData.getInstance().getValue();
        MusicServiceFactory factory = new MusicServiceFactory();
        playerController = factory.createService(type);
        playlistNavigator = factory.createHelper(type, context);
        // The intent targets the concrete class returned by createService.
        Intent intent = new Intent();
        intent.setClass(context, playerController.getClass());
        startService(intent);
        initObservers();
        bindClickListeners();
        //写死参数
        requestParams = new HashMap<>();
        // Example: specialAlbumId 42 yields {specialAlbumId=42, type=2}; other types send an empty
        // map.
        if (type == 2) {
            requestParams.put("specialAlbumId", String.valueOf(specialAlbumId));
            requestParams.put("type", String.valueOf(2));
        }
        if (!MusicFloatWindow.getInstance().hasOverlayPermission(context)) {
            //没有授予悬浮窗权限时弹框提示
            showPermissionDialog();
        } else {
            playerController.startPlaybackService(context);
        }

        // There are three cases. With nothing cached, the list is loaded. A cached list of another
        // type clears the player and reloads. A cached list of the same type is kept, except that
        // type 2 clears it when the album differs; in that case nothing is loaded here.
        if (musicListBean == null) {
            //第一次进入
            playerController.loadSongList(requestParams, this);
        } else if (musicListBean.getType() != type) {
            //模版不同时重新请求
            playerController.clearPlayer();
            playerController.loadSongList(requestParams, this);
        } else {
            //判断是否是同一本专辑
            if (type == 2) {
                // For type 2, a missing or different album id under "specialAlbumId" in the first
                // song's getHeadData() map clears the player.
                String albumId = (String) musicListBean.getSongInfos().get(0).getHeadData().get("specialAlbumId");
                if (albumId == null || !albumId.equals(String.valueOf(specialAlbumId))) {
                    playerController.clearPlayer();
                }
            }
        }
    }


    /**
     * A null list is ignored. Playback resumes at getRecordId when getHasRecord is 1, otherwise at
     * the first song's getSongId() parsed as an int, which throws if it is not numeric. An empty
     * song list goes on to playSongWithSeek, which reports it.
     */
    void startPlayback(MusicListBean data) {
        if (data == null) return;
        // An attached float window makes it call startPlaybackService before playing.
        if (MusicFloatWindow.getInstance().isAttachedToWindow()) {
            playerController.startPlaybackService(context);
        }
        // Example: songs "9" and "17" with hasRecord 1 and recordId 17 target 17; with hasRecord 0
        // they target 9. Both pass getSeconds as the seek.
        int songId = StringUtils.isEmpty(data.getSongInfos()) ? 0 : Integer.parseInt(data.getSongInfos().get(0).getSongId());
        playSongWithSeek(data, data.getHasRecord() == 1 ? data.getRecordId() : songId, data.getSeconds());
    }


    /**
     * Decodes the resource and wraps a same-size filtered copy. The display density becomes the
     * drawable's target density only when the bitmap reports DENSITY_NONE. decodeResource returns
     * null for non-bitmap resources, and getWidth would then throw.
     */
    public BitmapDrawable decodeScaledDrawable(Context context, int resId) {
        //解码资源图片并生成适配屏幕密度的Drawable
        Bitmap dot = BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap bmp = Bitmap.createScaledBitmap(dot, dot.getWidth(), dot.getHeight(), true);
        BitmapDrawable drawable = new BitmapDrawable(bmp);
        if (drawable.getBitmap().getDensity() == Bitmap.DENSITY_NONE) {
            drawable.setTargetDensity(context.getResources().getDisplayMetrics());
        }
        return drawable;
    }

    /**
     * 播放对应位置的歌曲，并且seek到指定位置。
     */
    public void playSongWithSeek(MusicListBean listBean, int songId, long seconds) {
        List<SongInfo> songInfoList = listBean.getSongInfos();
        // Null or empty input shows an error toast and calls restoreMusic instead of playing.
        if (songInfoList == null || songInfoList.size() <= 0) {
            ToastUtils.showShort(context, "数据错误，请重试");
            StarrySky.with().restoreMusic();
            return;
        }
        // Position starts at 0, so an id not in the list plays the first song. Example: ids "3",
        // "8", "12" with songId 8 give position 1; songId 5 gives 0.
        int position = 0;
        for (int i = 0; i < songInfoList.size(); i++) {
            //寻找真正要播放的歌曲
            if (songInfoList.get(i).getSongId().equals(String.valueOf(songId))) {
                position = i;
                break;
            }
        }
        playerController.playSongAt(context, listBean, position);
        // seconds are multiplied into the millisecond scale seekTo uses, so 90 becomes 90000; zero
        // or negative skips the seek.
        if (seconds > 0) {
            StarrySky.with().seekTo(seconds * 1000);
        }
    }

    @Override
    public void showMessage(int code, String message) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context, "当前网络不太好哦");
        } else {
            super.showMessage(code, message);
        }
    }

}
