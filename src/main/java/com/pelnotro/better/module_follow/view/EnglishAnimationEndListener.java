/*
 * Handles the end of a score animation in EnglishFollowAssessmentActivity. It marks the sentence
 * at currentIndex as scored, turns the controls back on and refreshes the adapter so the list
 * redraws with the score.
 */
package com.pelnotro.better.module_follow.view;

import android.view.animation.Animation;

class EnglishAnimationEndListener implements Animation.AnimationListener {
    final EnglishFollowAssessmentActivity activity;

    EnglishAnimationEndListener(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.sentenceList.get(activity.currentIndex).setHasScore(true);
        activity.enableControls();
        activity.adapter.notifyDataSetChanged();


    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
