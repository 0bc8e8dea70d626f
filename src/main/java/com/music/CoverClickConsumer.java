/*
 * Subscriber for throttled clicks on MusicActivity's cover item view; it keeps the activity passed
 * at construction.
 */
package com.music;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class CoverClickConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    CoverClickConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
    }
}
