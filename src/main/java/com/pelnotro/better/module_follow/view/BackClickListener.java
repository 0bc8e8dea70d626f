/*
 * Back-button handler for the chapter video screen. It marks the activity as leaving, then reports
 * the current chapter's progress if watching is unfinished, or finishes the activity otherwise.
 */
package com.pelnotro.better.module_follow.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ChapterVideoActivity activity;

    BackClickListener(ChapterVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is set before either branch, so a pending SeekStartRunnable sees it and does not
        // start playback.
        activity.finishAfterResult = true;
        if (!activity.finishedWatching) {
            activity.reportProgress(activity.currentChapter);
        } else {
            activity.finish();
        }
    }
}
