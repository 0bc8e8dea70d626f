package com.pelnotro.better.module_follow.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swipe on the left panel of the English dubbing: an upward swipe goes to the next sentence, as
 * FollowTouchListener does for the Chinese one.
 */
class TouchListener implements View.OnTouchListener {
    final EnglishFollowAssessmentActivity activity;

    TouchListener(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                activity.touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_DOWN:
                activity.touchStartX = event.getY();
                activity.touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (activity.touchStartY - activity.touchStartX < 0) {
                    if (activity.currentIndex < activity.sentenceList.size() - 1) {
                        activity.handleSubmitClick();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
