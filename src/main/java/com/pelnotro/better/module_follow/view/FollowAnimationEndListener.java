/*
 * When the score animation on FollowAssessmentActivity ends, marks the sentence at currentIndex as
 * scored. It then switches the activity to its result state and refreshes the adapter so the list
 * redraws with the score.
 */
package com.pelnotro.better.module_follow.view;

import android.view.animation.Animation;

class FollowAnimationEndListener implements Animation.AnimationListener {
    final FollowAssessmentActivity activity;

    FollowAnimationEndListener(FollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.sentences.get(activity.currentIndex).setHasScore(true);
        activity.showResultState();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
