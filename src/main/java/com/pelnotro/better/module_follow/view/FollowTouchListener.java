/*
 * Turns an upward swipe on a FollowAssessmentActivity view into a move to the next sentence. The
 * touch is tracked in activity.downX and activity.downY, and every event is consumed.
 */
package com.pelnotro.better.module_follow.view;

import android.view.MotionEvent;
import android.view.View;

class FollowTouchListener implements View.OnTouchListener {
    final FollowAssessmentActivity activity;

    FollowTouchListener(FollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                activity.downY = event.getY();
                break;
            case MotionEvent.ACTION_DOWN:
                // Both fields take the Y coordinate here, and MOVE updates only downY, so at UP
                // downY - downX is the vertical travel. Example: down at 400 and a last move at
                // 250 gives -150, which advances unless this is the last sentence.
                activity.downX = event.getY();
                activity.downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (activity.downY - activity.downX < 0) {
                    if (activity.currentIndex < activity.sentences.size() - 1) {
                        activity.onNextClicked();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
