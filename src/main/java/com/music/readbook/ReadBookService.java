/*
 * Background Android service that owns the StarrySky player for listening to a book. It loads a
 * book's chapters, plays a chapter by id, advances through PlaySwitchListener, saves listening
 * progress and shows a global float window. Being its own LifecycleOwner, it lets LiveData
 * observers follow its start and destroy. onStartCommand sets the context that PlaySwitchListener
 * passes to playById, creates spHelper, and registers the player listener and idle timer. The HTTP
 * callbacks supply chapter data through MusicInfoLiveData, which holds the current chapter, and
 * AllMusicLiveData, which holds the whole book.
 */
package com.music.readbook;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.music.PlayerController;
import com.music.TimerTaskManager;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.windowUtil.MusicFloatWindow;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.request.ErrorResult;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReadBookService extends Service implements PlayerController, LifecycleOwner {
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private TimerTaskManager timerTaskManager;
    private String songListName;
    Context context;

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public IBinder onBind(Intent intent) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Moving to CREATED before observing lets the StatusObserver registration stick. It
        // receives values only after onStartCommand moves the registry to STARTED, and LiveData
        // removes it at ON_DESTROY.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        observePlayStatus();
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (timerTaskManager != null) {
            timerTaskManager.stopTimer();
        }
        // Removed by the same "servicePlay" tag used in initPlayer.
        StarrySky.with().removePlayerEventListener("servicePlay");

        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this;
        spHelper = new SharedPreferencesHelper(this, "music_sp");
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        initPlayer();
        // START_NOT_STICKY: once killed, the system does not recreate the service until a new
        // start request arrives.
        return START_NOT_STICKY;
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Every start request registers a PlaySwitchListener under "servicePlay" and restarts the
        // idle timer; the timer object is created once and then reused.
        StarrySky.with().addPlayerEventListener(new PlaySwitchListener(this), "servicePlay");
        if (timerTaskManager == null) {
            timerTaskManager = new TimerTaskManager();
        }
        timerTaskManager.setCallback(new IdleCheckTask(this));
        timerTaskManager.startTimer();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return super.onUnbind(intent);
    }

    @Override
    public void playSongAt(Context context, MusicListBean musicListBean, int index) {
        // The bean is posted before it is checked, so observers receive it even when it has no
        // songs and the player is only restored.
        MusicInfoLiveData.getInstance().postValue(musicListBean);
        if (musicListBean.getSongInfos() != null && musicListBean.getSongInfos().size() > 0) {
            if (spHelper == null) {
                spHelper = new SharedPreferencesHelper(context, "music_sp");
            }

            List<SongInfo> songInfos = musicListBean.getSongInfos();
            songListName = musicListBean.getSongListName();
            int playMode = spHelper.getInt("play_mode", 100);

            // The old list is cleared before this chapter's songs are played from index; the
            // repeat flag is true whenever the stored play_mode differs from the default 100.
            StarrySky.with().clearPlayList();
            StarrySky.with().playMusic(songInfos, index);
            StarrySky.with().setRepeatMode(100, playMode != 100);
        } else {
            ToastUtils.showShort(context, "数据错误，无法切换");
            StarrySky.with().restoreMusic();
        }
    }

    SharedPreferencesHelper spHelper;

    /**
     * 保存阅读进度
     *
     * @param unitId       chapterId
     * @param chapterId    chapterVideoId
     * @param seconds      秒
     */
    public void saveListenProgress(String unitId, final String chapterId, long seconds) {
        // clearPlayer passes the chapter id from the head data as unitId and the song id (the
        // video id) as chapterId, so each lands on the key the server expects.
        Map<String, String> params = new HashMap<>();
        params.put("chapterId", String.valueOf(unitId));
        params.put("chapterVideoId", String.valueOf(chapterId));
        params.put("seconds", String.valueOf(seconds));
        HttpManager.defaultIfNull(new ErrorResult("chapter/saveListenClassProcess"))
                .params(params)
                .execute(new SaveProgressCallback(this));
    }

    @Override
    public void clearPlayer() {
        if (timerTaskManager != null) {
            timerTaskManager.stopTimer();
        }

        // Song info and position are captured before the player is stopped and cleared; the
        // position is in milliseconds, so 95500 is saved as 95 seconds.
        SongInfo songInfo = StarrySky.with().getNowPlayingSongInfo();
        String unitId = songInfo == null ? null : (String) songInfo.getHeadData().get("chapterId");
        String chapterId = songInfo == null ? null : songInfo.getSongId();
        long currentTime = StarrySky.with().getPlayingPosition() / 1000;
        StarrySky.with().stopMusic();
        StarrySky.with().clearPlayList();
        // Clearing every player listener also drops the "servicePlay" auto-advance listener, and
        // the three LiveData holders are then emptied.
        StarrySky.with().clearPlayerEventListener();
        MusicInfoLiveData.getInstance().clearValue();
        AllMusicLiveData.getInstance().clearSongs();
        MusicStatusLiveData.getInstance().clearValue();
        // Sent last. The service stops itself only when this save succeeds and keeps running if it
        // fails. It is skipped when no song was loaded.
        if (songInfo != null) {
            saveListenProgress(unitId, chapterId, currentTime);
        }
    }

    private void observePlayStatus() {
        StatusObserver statusObserver = new StatusObserver(this);
        MusicStatusLiveData.getInstance().observe(this, statusObserver);
    }

    /**
     * 播放完成一集上传chapterName
     */
    void uploadBehavior(String chapterName) {
        Map<String, String> params = new HashMap<>();
        params.put("chapterName", chapterName);
        // The body is the JSON object {"chapterName": name}, serialized with Gson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.getGson().toJson(params));
        HttpManager.defaultIfNull(new HttpRequest("behavior/addBehaviorTingKeWen")
                .requestBody(body))
                .execute(new BehaviorCallback(this));

    }

    /**
     * 加载书籍对应的章节和阅读记录等
     */
    @Override
    public void loadSongList(Map<String, String> map, final BaseActivity activity) {
        // Both requests run at once with the same parameters, and each callback hides the loading
        // indicator, so it disappears when the first of them finishes.
        activity.showLoading();
        // 当前书籍详情
        HttpManager.defaultIfNull(new ErrorResult("chapter/intoListenClass")
                .params(map))
                .execute(new IntoClassCallback(this, activity));

        // 查询当前书籍下的章节列表
        HttpManager.defaultIfNull(new ErrorResult("chapter/chapterList")
                .params(map))
                .execute(new ChapterListCallback(this, activity));
    }


    /**
     * 开始播放我的书籍中一本书下的全部章节列表
     *
     * @param songListId    songListId
     */
    @Override
    public void playById(Context context, int songListId) {
        // The book list must already be in AllMusicLiveData; an id with no match, such as -1 from
        // getNextId, plays nothing. Playback is posted 100 ms later on a Handler bound to the
        // calling thread's Looper.
        for (MusicListBean musicListBean : AllMusicLiveData.getInstance().getValue()) {
            if (songListId == musicListBean.getSongListId()) {
                new Handler().postDelayed(new PlayDelayTask(this, context, musicListBean), 100);
                break;
            }
        }
    }

    /**
     * 开启播放器全局悬浮窗口
     */
    @Override
    public void startPlaybackService(Context context) {
        // The window is shown with the application context, while the grant result is broadcast
        // through the context passed in here.
        MusicFloatWindow.getInstance().show(context.getApplicationContext(), new WindowPermissionListener(this,context));
    }
}
