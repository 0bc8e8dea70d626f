/*
 * Consumer that finishes SpecialVideoListActivity each time a Unit value reaches it. The value
 * itself is ignored.
 */
package com.pelnotro.better.module_literacy.special.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class FinishOnAccept implements Consumer<Unit> {

    final SpecialVideoListActivity activity;

    FinishOnAccept(SpecialVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        activity.finish();
    }
}
