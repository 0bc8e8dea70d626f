/*
 * Forwards each SeekBar callback to the owner SeekBarAndText's onSeekBarChangeListener field. The
 * field is read at each call, so a listener set or cleared later takes effect without
 * re-registering. While the field is null, the event is dropped.
 */
package com.cybevia.android.lib_common.widget;

import android.widget.SeekBar;

class SeekBarChangeDelegate implements SeekBar.OnSeekBarChangeListener {
    final SeekBarAndText owner;

    SeekBarChangeDelegate(SeekBarAndText owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (owner.onSeekBarChangeListener != null) {
            owner.onSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (owner.onSeekBarChangeListener != null) {
            owner.onSeekBarChangeListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (owner.onSeekBarChangeListener != null) {
            owner.onSeekBarChangeListener.onStopTrackingTouch(seekBar);
        }
    }
}
