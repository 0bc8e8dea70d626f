/*
 * Click consumer for LeaderBoardDesActivity's back button: each throttled click that reaches it
 * finishes the activity.
 */
package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class BackClickConsumer implements Consumer<Unit> {
    final LeaderBoardDesActivity activity;

    BackClickConsumer(LeaderBoardDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.finish();
    }
}
