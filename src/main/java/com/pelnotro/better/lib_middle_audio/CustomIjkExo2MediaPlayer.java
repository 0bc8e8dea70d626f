package com.pelnotro.better.lib_middle_audio;

import android.content.Context;

import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;

/**
 * The exo2 player the app's short audio (word sounds, picture-book pages, follow-reading) plays through.
 */
public class CustomIjkExo2MediaPlayer extends IjkExo2MediaPlayer {

    public CustomIjkExo2MediaPlayer(Context context) {
        super(context);
    }
}
