/*
 * Rx consumer that closes WrongBookDetailActivity each time its source emits a Unit, without
 * running any page script first.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;

class WrongBookDetailFinishConsumer implements Consumer<kotlin.Unit> {
    final WrongBookDetailActivity activity;

    WrongBookDetailFinishConsumer(WrongBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit value) throws Exception {
        activity.finish();
    }
}
