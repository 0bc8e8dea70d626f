/*
 * When run, clears the paused flag and returns EnglishFollowAssessmentActivity to its ready state.
 */
package com.pelnotro.better.module_follow.view;

class EnglishResetRunnable implements Runnable {
    final EnglishFollowAssessmentActivity activity;

    EnglishResetRunnable(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isPaused = false;
        activity.showReadyState();
    }
}
