/*
 * Routes the three buttons of the exercise result dialog shown by EnglishFollowAssessmentActivity.
 * Each handler dismisses the dialog and clears activity.resultDialog before acting. Go back opens
 * ChapterDetailsActivity, and details opens TranscriptActivity for this dub. Next searches the
 * chapter list for the following chapter it can open.
 */
package com.pelnotro.better.module_follow.view;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.better.module_follow.dialog.ExerciseResultDialog;

class EnglishExerciseResultListener implements ExerciseResultDialog.ExerciseResultListener {
    final EnglishFollowAssessmentActivity activity;

    EnglishExerciseResultListener(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGoBackClicked(Dialog dialog) {
        dialog.dismiss();
        activity.resultDialog = null;
        activity.finish();
        activity.startActivity(new Intent(activity.context, ChapterDetailsActivity.class));
    }

    @Override
    public void onNextClicked(Dialog dialog) {
        dialog.dismiss();
        activity.resultDialog = null;
        // Only chapters after the current position are checked, and only the first one of type 2
        // or 3 is opened; other types are skipped. If nothing matches, the dialog is gone but the
        // activity stays open. Example: position 0 with types [2, 1, 3] starts at index 1, skips
        // type 1 and sends index 2 to homework.
        if (activity.chapterList != null && activity.chapterList.size() > 1) {
            for (int i = 0; i < activity.chapterList.size(); i++) {
                if (i > activity.position) {
                    if (activity.chapterList.get(i).getType() == 2) {
                        dialog.dismiss();
                        activity.finish();
                        Intent intent = new Intent();
                        intent.setClass(activity.context, EnglishFollowAssessmentActivity.class);
                        // The new activity gets the same course type, score, medal and chapter,
                        // and position i, so its own next search starts after this chapter.
                        intent.putExtra("videoId", activity.chapterList.get(i).getVideoId());
                        intent.putExtra("courseType", activity.courseType);
                        intent.putExtra("score", activity.score);
                        intent.putExtra("medal", activity.medal);
                        intent.putExtra("chapterId", activity.chapterId);
                        intent.putExtra("position", i);
                        activity.startActivity(intent);
                        break;
                    } else if (activity.chapterList.get(i).getType() == 3) {
                        //跳转作业页面
                        dialog.dismiss();
                        activity.finish();
                        // A type 3 chapter opens the homework route through ARouter, passing the
                        // chapter's test value under homWorkUrl along with the chapter id.
                        ARouter.getInstance()
                                .build("/textbook/HomeworkActivity")
                                .withString("homWorkUrl", activity.chapterList.get(i).getTest())
                                .withInt("chapterId", activity.chapterId)
                                .navigation();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDetailsClicked(Dialog dialog) {
        dialog.dismiss();
        activity.resultDialog = null;
        activity.finish();
        Intent intent = new Intent(activity.context, TranscriptActivity.class);
        intent.putExtra("chapterUserDubId", activity.chapterUserDubId);
        intent.putExtra("courseType", activity.courseType);
        // coverImg is copied from this activity's own launching intent, not taken from chapter
        // data.
        intent.putExtra("coverImg", activity.getIntent().getStringExtra("coverImg"));
        activity.startActivity(intent);
    }
}
