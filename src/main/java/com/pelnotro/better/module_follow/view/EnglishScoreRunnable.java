/*
 * Shows the rounded getFScore value as the total score, so 86.5 displays as 87. It then either
 * hides the score layout or marks the current sentence scored.
 */
package com.pelnotro.better.module_follow.view;

import android.view.View;

class EnglishScoreRunnable implements Runnable {
    final EnglishFollowAssessmentActivity activity;

    EnglishScoreRunnable(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.totalScoreText.setText(Math.round(activity.wordDetail.getFScore()) + "");

        activity.disableControls();

        // Both branches leave isAnimating false after the toggle below. A true value becomes false
        // directly, and a false value is set true and then flipped back.
        if (activity.isAnimating) {
            activity.scoreLayout.setVisibility(View.GONE);
        } else {
            activity.sentenceList.get(activity.currentIndex).setHasScore(true);
            activity.enableControls();
            activity.adapter.notifyDataSetChanged();
            activity.isAnimating = true;
        }
        activity.isAnimating = !activity.isAnimating;


    }
}
