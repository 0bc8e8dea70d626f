// Stand-in for StarrySky's com.lzx.starrysky.playback.PlaybackStage (playback state report of the
// StarrySky music library, not served).
package com.lzx.starrysky.playback;

import com.lzx.basecode.SongInfo;

public class PlaybackStage {
    public static final String IDEA = "IDEA";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    public static final String STOP = "STOP";
    public static final String BUFFERING = "BUFFERING";
    public static final String ERROR = "ERROR";

    private String stage = IDEA;
    private SongInfo songInfo;
    private String errorMsg;

    public PlaybackStage(String stage, SongInfo songInfo, String errorMsg) {
        this.stage = stage;
        this.songInfo = songInfo;
        this.errorMsg = errorMsg;
    }

    public String getStage() { return stage; }
    public SongInfo getSongInfo() { return songInfo; }
    public String getErrorMsg() { return errorMsg; }
}
