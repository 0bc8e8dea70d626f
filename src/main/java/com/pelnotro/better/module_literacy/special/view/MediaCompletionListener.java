/*
 * Completion listener for an ijk IMediaPlayer in SpecialBookDetailActivity. onCompletion takes no
 * action, so reaching the end of playback changes nothing here.
 */
package com.pelnotro.better.module_literacy.special.view;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class MediaCompletionListener implements IMediaPlayer.OnCompletionListener {

    final SpecialBookDetailActivity activity;

    MediaCompletionListener(SpecialBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
    }
}
