/*
 * Reacts to the three buttons of the chapter video result dialog by reading and updating fields of
 * the owning ChapterVideoActivity. Go back closes the dialog and the activity. Next either plays
 * the next video in place or opens a screen chosen by the next chapter's type and closes the
 * activity. Details replays the current video.
 */
package com.pelnotro.better.module_follow.view;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.better.module_follow.dialog.ChapterVideoResultDialog;

class ResultDialogActionListener implements ChapterVideoResultDialog.ChapterVideoResultListener {

    final ChapterVideoActivity activity;
    /**
     * Each callback receives a Dialog parameter of the same name, so this field is always reached
     * through this.dialog, and that is the instance dismissed.
     */
    final ChapterVideoResultDialog dialog;

    ResultDialogActionListener(ChapterVideoActivity activity, ChapterVideoResultDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGoBackClicked(Dialog dialog) {
        // Set before finish, so a pending SeekStartRunnable does not start playback.
        activity.finishAfterResult = true;
        this.dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onNextClicked(Dialog dialog) {
        // Without a next chapter the button does nothing and the dialog stays open.
        if (activity.nextChapter == null) {
            return;
        }
        // Type 1 stays in this activity: it switches videoId, refreshes via onChanged and requests
        // the new video. It returns early because the activity must not be finished.
        if (activity.nextChapter.getType() == 1) {
            activity.videoId = activity.nextChapter.getVideoId();
            activity.onChanged(activity.chapterList);
            activity.requestChapterVideo();
            this.dialog.dismiss();
            return;
        } else if (activity.nextChapter.getType() == 2) {
            // For type 2, courseType 1 opens FollowAssessmentActivity and any other course type
            // opens EnglishFollowAssessmentActivity, with identical extras. Position is the next
            // index; for example, currentIndex 2 sends 3.
            if (activity.courseType == 1) {
                activity.resultIntent.setClass(activity.context, FollowAssessmentActivity.class);
                activity.resultIntent.putExtra("videoId", activity.nextChapter.getVideoId());
                activity.resultIntent.putExtra("courseType", activity.courseType);
                activity.resultIntent.putExtra("score", activity.score);
                activity.resultIntent.putExtra("medal", activity.medal);
                activity.resultIntent.putExtra("chapterId", activity.chapterId);
                activity.resultIntent.putExtra("position", activity.currentIndex + 1);
            } else {
                activity.resultIntent.setClass(activity.context, EnglishFollowAssessmentActivity.class);
                activity.resultIntent.putExtra("videoId", activity.nextChapter.getVideoId());
                activity.resultIntent.putExtra("courseType", activity.courseType);
                activity.resultIntent.putExtra("score", activity.score);
                activity.resultIntent.putExtra("medal", activity.medal);
                activity.resultIntent.putExtra("chapterId", activity.chapterId);
                activity.resultIntent.putExtra("position", activity.currentIndex + 1);
            }
            activity.startActivity(activity.resultIntent);
        } else if (activity.nextChapter.getType() == 3) {
            // Type 3 routes to the homework screen with the next chapter's test value, and type 4
            // routes to the literacy list. Both pass activity.chapterId.
            ARouter.getInstance().build("/textbook/HomeworkActivity")
                    .withString("homWorkUrl", activity.nextChapter.getTest())
                    .withInt("chapterId", activity.chapterId)
                    .navigation();
        } else if (activity.nextChapter.getType() == 4) {
            ARouter.getInstance().build("/literacy/LiteracyListActivity").withInt("chapterId", activity.chapterId).withString("chapterName", activity.chapterName).navigation();

        }
        // Every path except type 1 and a null next chapter ends here. An unknown type simply
        // closes the dialog and the activity.
        this.dialog.dismiss();
        activity.finishAfterResult = true;
        activity.finish();
    }

    @Override
    public void onDetailsClicked(Dialog dialog) {
        // Restarts the player and clears finishedWatching, so the back button again reports
        // progress instead of finishing at once.
        activity.videoPlayer.getCurrentPlayer().startPlayLogic();
        activity.finishedWatching = false;
        this.dialog.dismiss();
    }
}
