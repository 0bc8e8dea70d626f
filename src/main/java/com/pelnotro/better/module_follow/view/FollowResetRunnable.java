/*
 * Clears the current sentence's score flag, resets FollowAssessmentActivity's UI and lifts the
 * paused flag, so the sentence shows as unscored again.
 */
package com.pelnotro.better.module_follow.view;

class FollowResetRunnable implements Runnable {
    final FollowAssessmentActivity activity;

    FollowResetRunnable(FollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sentences.get(activity.currentIndex).setHasScore(false);
        activity.resetUi();
        activity.isPaused = false;
    }
}
