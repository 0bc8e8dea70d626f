// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (not served): only the log
// level constant the app passes to the video library.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    public static final int IJK_LOG_ERROR = 6;

    private IjkMediaPlayer() {
    }
}
