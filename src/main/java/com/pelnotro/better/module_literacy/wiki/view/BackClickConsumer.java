/*
 * Closes the wiki list screen when the throttled back-button click stream emits; the emitted Unit
 * carries no data and is ignored.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class BackClickConsumer implements Consumer<Unit> {
    final WikiListActivity activity;

    BackClickConsumer(WikiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.finish();
    }
}
