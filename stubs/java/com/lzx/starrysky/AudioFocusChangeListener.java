// Stand-in for StarrySky's com.lzx.starrysky.AudioFocusChangeListener (StarrySky music library,
// not served).
package com.lzx.starrysky;

import com.lzx.basecode.FocusInfo;

public interface AudioFocusChangeListener {
    void onAudioFocusChange(FocusInfo focusInfo);
}
