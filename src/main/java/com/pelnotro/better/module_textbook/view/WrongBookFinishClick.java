/*
 * Closes WrongBookActivity each time the throttled back-button click stream emits; no other state
 * is touched.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class WrongBookFinishClick implements Consumer<Unit> {
    final WrongBookActivity activity;

    WrongBookFinishClick(WrongBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.finish();
    }

}
