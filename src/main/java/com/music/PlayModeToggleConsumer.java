/*
 * Handles a tap on the loop control. It flips the stored play_mode preference, swaps the loop
 * icon, sets the player's repeat mode and then refreshes the activity's control buttons.
 */
package com.music;

import android.annotation.SuppressLint;

import com.pelnotro.better.lib_middle_audio.R;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class PlayModeToggleConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    PlayModeToggleConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void accept(Unit obj) throws Exception {
        // Switch the stored play mode between 100 and 200; the icon and player follow the previous mode
        int playMode = activity.prefs.getInt("play_mode", 100);

        activity.prefs.putInt("play_mode", playMode == 100 ? 200 : 100);
        // Starting from the default 100, play_mode becomes 200, the loop_only icon is shown and
        // setRepeatMode(100, true) is called. From 200, the mode becomes 100, the loop icon is
        // shown and the flag passed is false.
        activity.loopButton.setImageDrawable(activity.getResources().getDrawable(playMode == 200 ? R.drawable.selector_audio_loop :R.drawable.selector_audio_loop_only));
        com.lzx.starrysky.StarrySky.with().setRepeatMode(100, playMode == 100);
        activity.updateControlButtons();
    }
}
