/*
 * Seeks StarrySky to the bar's progress when the user releases the thumb; progress is on the scale
 * ProgressUpdater gives the bar, so no conversion happens here.
 */
package com.music;

import android.widget.SeekBar;

import com.lzx.starrysky.StarrySky;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MusicActivity activity;

    SeekBarListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        StarrySky.with().seekTo(seekBar.getProgress());
    }
}
