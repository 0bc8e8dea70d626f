// Stand-in for StarrySky's com.lzx.starrysky.control.PlayerControl (playback control of the
// StarrySky music library, not served): a play list played in order through
// android.media.MediaPlayer, with repeat mode, position, state and listeners.
package com.lzx.starrysky.control;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;

import com.lzx.basecode.FocusInfo;
import com.lzx.basecode.MainLooper;
import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.StarrySkyConfig;
import com.lzx.starrysky.notification.NotificationConfig;
import com.lzx.starrysky.playback.PlaybackStage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayerControl {
    private static final String CHANNEL_ID = "StarrySky";
    private static final int NOTIFICATION_ID = 412;
    public static final int REPEAT_MODE_NONE = 100;
    public static final int REPEAT_MODE_ONE = 200;

    private final Context context;
    private final StarrySkyConfig config;
    private final MutableLiveData<PlaybackStage> playbackState;
    private final Map<String, OnPlayerEventListener> listeners = new LinkedHashMap<>();
    private final List<SongInfo> playList = new ArrayList<>();
    private int index = -1;
    private int repeatMode = REPEAT_MODE_NONE;
    private boolean isLoop;
    private MediaPlayer player;
    private boolean prepared;
    private int bufferPercent;
    private String stage = PlaybackStage.IDEA;
    private final AudioManager.OnAudioFocusChangeListener focusListener = this::onFocusChange;

    public PlayerControl(Context context, StarrySkyConfig config, MutableLiveData<PlaybackStage> playbackState) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.playbackState = playbackState;
    }

    public void playMusic(List<SongInfo> songInfos, int index) {
        if (songInfos != playList) {
            playList.clear();
            playList.addAll(songInfos);
        }
        play(index);
    }

    public void pauseMusic() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            setStage(PlaybackStage.PAUSE, null);
        }
    }

    public void restoreMusic() {
        if (player != null && prepared) {
            if (!player.isPlaying()) {
                requestFocus();
                player.start();
                setStage(PlaybackStage.PLAYING, null);
            }
        } else if (index >= 0 && index < playList.size()) {
            play(index);
        }
    }

    public void stopMusic() {
        if (player != null) {
            releasePlayer();
            setStage(PlaybackStage.STOP, null);
        }
    }

    public void clearPlayList() {
        playList.clear();
        index = -1;
    }

    public void updatePlayList(List<SongInfo> songInfos) {
        playList.clear();
        playList.addAll(songInfos);
    }

    public List<SongInfo> getPlayList() {
        return playList;
    }

    /** repeatMode: REPEAT_MODE_NONE plays the list in order, REPEAT_MODE_ONE repeats the song; isLoop starts the list again after its last song. */
    public void setRepeatMode(int repeatMode, boolean isLoop) {
        this.repeatMode = repeatMode;
        this.isLoop = isLoop;
    }

    public void seekTo(long pos) {
        if (player != null && prepared) {
            player.seekTo((int) pos);
        }
    }

    public boolean isPlaying() {
        return PlaybackStage.PLAYING.equals(stage);
    }

    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public long getPlayingPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public long getBufferedPosition() {
        return getDuration() * bufferPercent / 100;
    }

    public SongInfo getNowPlayingSongInfo() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public String getNowPlayingSongId() {
        SongInfo info = getNowPlayingSongInfo();
        return info != null ? info.getSongId() : "";
    }

    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        if (listener != null) {
            listeners.put(tag, listener);
        }
    }

    public void removePlayerEventListener(String tag) {
        listeners.remove(tag);
    }

    public void clearPlayerEventListener() {
        listeners.clear();
    }

    public MutableLiveData<PlaybackStage> playbackState() {
        return playbackState;
    }

    private void play(int newIndex) {
        releasePlayer();
        if (newIndex < 0 || newIndex >= playList.size()) {
            return;
        }
        index = newIndex;
        SongInfo info = playList.get(index);
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnPreparedListener(mp -> {
            if (mp != player) return;
            prepared = true;
            requestFocus();
            mp.start();
            setStage(PlaybackStage.PLAYING, null);
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        mediaPlayer.setOnCompletionListener(mp -> {
            if (mp == player) onSongEnd();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (mp == player) {
                releasePlayer();
                setStage(PlaybackStage.ERROR, "MediaPlayer error " + what + "/" + extra);
            }
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, android.net.Uri.parse(info.getSongUrl()), info.getHeadData());
            setStage(PlaybackStage.BUFFERING, null);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            setStage(PlaybackStage.ERROR, String.valueOf(e.getMessage()));
        }
    }

    private void onSongEnd() {
        // The finished song is reported as IDEA before the next one starts.
        int finished = index;
        setStage(PlaybackStage.IDEA, null);
        if (index != finished || player == null) {
            return; // a listener already started something else
        }
        if (repeatMode == REPEAT_MODE_ONE) {
            play(finished);
        } else if (finished + 1 < playList.size()) {
            play(finished + 1);
        } else if (isLoop && !playList.isEmpty()) {
            play(0);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        bufferPercent = 0;
    }

    private void requestFocus() {
        if (config.isAutoManagerFocus()) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void onFocusChange(int focusChange) {
        if (config.focusChangeListener() == null) {
            return;
        }
        int state;
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            state = -1;
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            state = 0;
        } else {
            state = 1;
        }
        config.focusChangeListener().onAudioFocusChange(new FocusInfo(getNowPlayingSongInfo(), state));
    }

    private void setStage(String newStage, String errorMsg) {
        stage = newStage;
        final PlaybackStage playbackStage = new PlaybackStage(newStage, getNowPlayingSongInfo(), errorMsg);
        MainLooper.Companion.getInstance().post(() -> {
            playbackState.setValue(playbackStage);
        });
        for (OnPlayerEventListener listener : new ArrayList<>(listeners.values())) {
            listener.onPlaybackStageChange(playbackStage);
        }
        updateNotification(newStage);
    }

    /** While a song plays or pauses, a notification shows its name and opens the configured screen. */
    private void updateNotification(String newStage) {
        if (!config.isOpenNotification()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        SongInfo info = getNowPlayingSongInfo();
        if (info == null || !(PlaybackStage.PLAYING.equals(newStage) || PlaybackStage.PAUSE.equals(newStage))) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "StarrySky", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(PlaybackStage.PLAYING.equals(newStage) ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(info.getSongName())
                .setContentText(info.getArtist())
                .setOngoing(PlaybackStage.PLAYING.equals(newStage));
        NotificationConfig notificationConfig = config.notificationConfig();
        if (notificationConfig != null && notificationConfig.getTargetClass() != null) {
            Intent intent = new Intent().setComponent(new ComponentName(context, notificationConfig.getTargetClass()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        if (notificationConfig != null && notificationConfig.getPreIntent() != null) {
            builder.addAction(android.R.drawable.ic_media_previous, "previous", notificationConfig.getPreIntent());
        }
        if (notificationConfig != null && notificationConfig.getNextIntent() != null) {
            builder.addAction(android.R.drawable.ic_media_next, "next", notificationConfig.getNextIntent());
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
