/*
 * Click consumer used for LeaderBoardDesActivity's confirm button; every click it receives
 * finishes the activity, the same as back.
 */
package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class KnowClickConsumer implements Consumer<Unit> {
    final LeaderBoardDesActivity activity;

    KnowClickConsumer(LeaderBoardDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.finish();
    }
}
