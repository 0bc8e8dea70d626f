/*
 * Closes ChangelistWrongBookActivity each time its subscribed click stream emits; it holds no
 * state beyond the activity reference.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class ChangelistFinishClick implements Consumer<Unit> {
    final ChangelistWrongBookActivity activity;

    ChangelistFinishClick(ChangelistWrongBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.finish();
    }

}
