// Stand-in for StarrySky's com.lzx.starrysky.OnPlayerEventListener (StarrySky music library, not
// served).
package com.lzx.starrysky;

import com.lzx.starrysky.playback.PlaybackStage;

public interface OnPlayerEventListener {
    void onPlaybackStageChange(PlaybackStage stage);
}
