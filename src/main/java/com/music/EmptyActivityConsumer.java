/*
 * An RxJava consumer that keeps a MusicActivity reference and ignores every Unit it receives.
 */
package com.music;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class EmptyActivityConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    EmptyActivityConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
    }
}
