package com.pelnotro.better.module_literacy.special.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * Rx Consumer that closes the held video detail activity whenever it receives a Unit event,
 * ignoring the event itself.
 */
class FinishConsumer implements Consumer<Unit> {
  final SpecialVideoDetailActivity activity;

  FinishConsumer(SpecialVideoDetailActivity activityRef) {
    activity = activityRef;
  }

  @Override public void accept(Unit unit) throws Exception {
    activity.finish();
  }
}
