/*
 * Closes its MusicActivity on each throttled back-button click, going through the activity's
 * overridden finish().
 */
package com.music;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class BackClickConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    BackClickConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        //返回
        activity.finish();
    }
}
