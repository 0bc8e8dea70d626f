// Stand-in for GSYVideoPlayer's tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer (an exo2 player
// behind the ijk IMediaPlayer interface, not served): plays through android.media.MediaPlayer.
// As with exo, the source is only kept when set and is opened by prepareAsync; a source that
// cannot be opened is reported to the OnErrorListener.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkExo2MediaPlayer implements IMediaPlayer {
    protected final Context mAppContext;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private Uri dataSource;
    private OnErrorListener onErrorListener;

    public IjkExo2MediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void setDataSource(String path) {
        dataSource = Uri.parse(path);
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        dataSource = uri;
    }

    @Override
    public void prepareAsync() {
        try {
            mediaPlayer.setDataSource(mAppContext, dataSource);
        } catch (IOException | IllegalArgumentException e) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onErrorListener != null) {
                    onErrorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
            return;
        }
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long msec) {
        mediaPlayer.seekTo((int) msec);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    public void setSpeed(float speed, float pitch) {
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed).setPitch(pitch));
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mediaPlayer.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
        mediaPlayer.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }
}
