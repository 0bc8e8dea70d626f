// Stand-in for StarrySky's com.lzx.basecode.FocusInfo (audio-focus change report of the StarrySky
// music library, not served).
package com.lzx.basecode;

public class FocusInfo {
    private final SongInfo songInfo;
    private final int audioFocusState;

    public FocusInfo(SongInfo songInfo, int audioFocusState) {
        this.songInfo = songInfo;
        this.audioFocusState = audioFocusState;
    }

    public SongInfo getSongInfo() { return songInfo; }

    /** -1 focus lost, 0 lost for a while, 1 held. */
    public int getAudioFocusState() { return audioFocusState; }
}
