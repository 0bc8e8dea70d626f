/*
 * Background service that drives StarrySky playback for song lists and keeps the shared music live
 * data in step with it. Each onStartCommand registers a playback listener under the tag
 * "servicePlay" and starts a timer whose task dismisses the floating window once no activity is
 * left; onDestroy stops that timer and removes the listener by the same tag. A hand-driven
 * lifecycle lets the status observer registered in onCreate receive MusicStatusLiveData updates.
 * playSongAt is the only method here that loads a new playlist into StarrySky; playById and the
 * playback listener both reach it.
 */
package com.music.special;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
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
import com.cybevia.android.lib_common.request.HttpRequest;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialMusicService extends Service implements PlayerController, LifecycleOwner {
    /**
     * Moved by the service callbacks: onCreate gives ON_CREATE, onStartCommand ON_START, onBind
     * ON_RESUME, onUnbind ON_STOP and onDestroy ON_DESTROY. LiveData delivers to the status
     * observer only while this is at least STARTED and drops it at ON_DESTROY.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private String albumId;
    /**
     * Created lazily in playSongAt; SpecialPlaybackListener also replaces it with a fresh helper
     * on the same "music_sp" file.
     */
    SharedPreferencesHelper musicPrefs;
    private TimerTaskManager timerTaskManager;
    /**
     * Set to the service itself in onStartCommand and null before that; playSongAt's error toast
     * and the listener's playById call both use it.
     */
    Context context;
    /**
     * Records the id of the list passed to the last playSongAt call, even when that list had no
     * songs.
     */
    private int currentSongListId;


    @Override
    public void startPlaybackService(Context context) {
        // The window is shown with the application context, while the callback broadcasts the
        // permission result through the caller's own context.
        MusicFloatWindow.getInstance().show(context.getApplicationContext(), new WindowPermissionCallback(this, context));
    }

    private void registerStatusObserver() {
        MusicStatusObserver musicStatusObserver = new MusicStatusObserver(this);
        MusicStatusLiveData.getInstance().observe(this, musicStatusObserver);
    }

    @Override
    public void playSongAt(Context context, MusicListBean musicListBean, int position) {
        // Posted before validation, so observers see the new list even when it turns out to be
        // empty.
        MusicInfoLiveData.getInstance().postValue(musicListBean);
        if (musicListBean.getSongInfos() != null && musicListBean.getSongInfos().size() > 0) {
            if (musicPrefs == null) {
                musicPrefs = new SharedPreferencesHelper(context, "music_sp");
            }
            // Stopping and clearing before updatePlayList and playMusic keeps songs from the
            // previous list out of the new queue.
            StarrySky.with().stopMusic();
            StarrySky.with().clearPlayList();
            List<SongInfo> songInfos = musicListBean.getSongInfos();
            StarrySky.with().updatePlayList(songInfos);
            StarrySky.with().playMusic(songInfos,position);//设置播放数据源
            // The second argument is true only when the stored "play_mode" differs from 100; an
            // absent key reads as 100 and gives false.
            StarrySky.with().setRepeatMode(100, musicPrefs.getInt("play_mode", 100) != 100);//设置播放模式

        } else {
            // A null or empty song list leaves the playlist untouched: the user sees a toast and
            // StarrySky restores its previous playback.
            ToastUtils.showShort(this.context, "数据错误，无法切换");
            StarrySky.with().restoreMusic();
        }
        currentSongListId = musicListBean.getSongListId();
    }

    @Override
    public void playById(Context context, int songListId) {

        List<MusicListBean> musicListBeans = AllMusicLiveData.getInstance().getValue();
        // Linear search; the first list with a matching id starts from song 0, and with no match
        // nothing plays.
        for (MusicListBean listBean : musicListBeans) {
            if (songListId == listBean.getSongListId()) {
                playSongAt(context, listBean, 0);
                break;
            }
        }
    }

    @Override
    public void loadSongList(Map<String, String> map, BaseActivity context) {

    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }


    public void addAlbumPlayCount(String specialAlbumId) {
        // Sends a JSON body of the form {"specialAlbumId": id}; the callback ignores the reply.
        Map<String, String> params = new HashMap<String, String>();
        params.put("specialAlbumId", specialAlbumId);
        HttpManager.newCall(new HttpRequest("home/addSpecialAlbumPlayNum")
                .setJsonBody(GsonUtils.getGson().toJson(params))).execute(new PlayCountCallback(this));

    }

    @Override
    public IBinder onBind(Intent intent) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Registered after ON_CREATE so that the observer is bound to a live owner.
        registerStatusObserver();
    }


    @Override
    public void onDestroy() {
        if (timerTaskManager != null) {
            timerTaskManager.stopTimer();
        }
        // Uses the same "servicePlay" tag as setupPlayer, so this removes the listener added
        // there.
        StarrySky.with().removePlayerEventListener("servicePlay");
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }


    @Override
    public void clearPlayer() {
        if (timerTaskManager != null) {
            timerTaskManager.stopTimer();
        }
        StarrySky.with().stopMusic();
        StarrySky.with().clearPlayList();
        MusicInfoLiveData.getInstance().clearValue();
        AllMusicLiveData.getInstance().clearSongs();
        MusicStatusLiveData.getInstance().clearValue();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this;
        // Runs on every start request, so the listener is added again under "servicePlay" and the
        // timer is restarted.
        setupPlayer();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);

        // START_NOT_STICKY means the system will not recreate the service after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return super.onUnbind(intent);
    }


    /**
     * The timer manager is reused across starts, but its callback is replaced with a new
     * StopWindowTask before each startTimer.
     */
    private void setupPlayer() {
        StarrySky.with().addPlayerEventListener(new SpecialPlaybackListener(this), "servicePlay");

        if (timerTaskManager == null) {
            timerTaskManager = new TimerTaskManager();
        }

        timerTaskManager.setCallback(new StopWindowTask(this));
        timerTaskManager.startTimer();
    }
}
