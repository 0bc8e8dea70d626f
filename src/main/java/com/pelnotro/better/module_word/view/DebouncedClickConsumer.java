/*
 * Handles a click event from an RxJava stream by stamping the activity's lastClickTime and
 * comparing it with the activity's clickTime. If under one second has passed it only logs;
 * otherwise it stops the activity's recording.
 */
package com.pelnotro.better.module_word.view;

import io.reactivex.functions.Consumer;

import com.cybevia.android.lib_common.utils.Logger;

import kotlin.Unit;

class DebouncedClickConsumer implements Consumer<Unit> {

    final WordDetailActivity activity;

    DebouncedClickConsumer(WordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.lastClickTime = System.currentTimeMillis();
        Logger.log(activity.tag, "start:" + activity.clickTime);
        Logger.log(activity.tag, "stop:" + activity.lastClickTime);
        // For example, clickTime 5000 and lastClickTime 5600 give 600, so the click is ignored. At
        // 6000 the gap is exactly 1000, which passes the check.
        if (activity.lastClickTime - activity.clickTime < 1000) {
            Logger.log(activity.tag, "操作太频繁了，请稍后再试");
            return;
        }
        activity.stopRecording();
    }
}
