/*
 * Handles the three buttons of the exercise result dialog for a FollowAssessmentActivity. Every
 * handler first dismisses the dialog and clears the activity's resultDialog field. It then
 * navigates using the activity's own fields: back to chapter details, on to the next chapter the
 * list can open, or to a transcript screen.
 */
package com.pelnotro.better.module_follow.view;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.better.module_follow.dialog.ExerciseResultDialog;

class AssessmentResultHandler implements ExerciseResultDialog.ExerciseResultListener {
    final FollowAssessmentActivity activity;

    AssessmentResultHandler(FollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGoBackClicked(Dialog dialog) {
        dialog.dismiss();
        activity.resultDialog = null;
        activity.finish();
        // The current screen is finished before chapter details is started, so this assessment is
        // not left beneath it in the back stack.
        activity.startActivity(new Intent(activity.context, ChapterDetailsActivity.class));
    }

    @Override
    public void onNextClicked(Dialog dialog) {
        dialog.dismiss();
        activity.resultDialog = null;
        
        // With fewer than two chapters, or with no later chapter of type 2 or 3, only the dialog
        // closes and this screen stays open.
        if (activity.chapterList != null && activity.chapterList.size() > 1) {
            // Takes the first chapter after position whose type is 2 or 3 and skips other types.
            // Type 2 opens another assessment screen with that chapter's index as its position;
            // type 3 opens the homework route with the chapter's test URL. For example, position 1
            // with types [2, 2, 1, 3] skips index 2 and opens homework for index 3.
            for (int i = 0; i < activity.chapterList.size(); i++) {
                if (i > activity.position) {
                    if (activity.chapterList.get(i).getType() == 2) {
                        dialog.dismiss();
                        activity.finish();
                        Intent intent = new Intent();
                        intent.setClass(activity.context, FollowAssessmentActivity.class);
                        intent.putExtra("videoId", activity.chapterList.get(i).getVideoId());
                        intent.putExtra("courseType", activity.courseType);
                        intent.putExtra("score", activity.score);
                        intent.putExtra("medal", activity.medal);
                        intent.putExtra("chapterId", activity.chapterId);
                        intent.putExtra("position", i);
                        activity.startActivity(intent);
                        break;
                    } else if (activity.chapterList.get(i).getType() == 3) {
                        dialog.dismiss();
                        activity.finish();
                        ARouter.getInstance().build("/textbook/HomeworkActivity")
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
        // The cover image is forwarded unchanged from the extra this activity was started with.
        Intent intent = new Intent(activity.context, TranscriptActivity.class);
        intent.putExtra("chapterUserDubId", activity.chapterUserDubId);
        intent.putExtra("courseType", activity.courseType);
        intent.putExtra("coverImg", activity.getIntent().getStringExtra("coverImg"));
        activity.startActivity(intent);
    }
}
