package com.music;

import io.reactivex.functions.Consumer;

import kotlin.da;

/**
 * Does nothing with each event; accept never reads the stored activity.
 */
class EmptyActivityConsumer implements Consumer<da> {
    final MusicActivity activity;

    EmptyActivityConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(da o) throws Exception {
    }
}
