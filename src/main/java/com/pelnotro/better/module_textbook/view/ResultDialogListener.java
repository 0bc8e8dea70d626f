/*
 * Handles result dialog callbacks for HomeworkParsingActivity: going back opens the chapter
 * details screen through ARouter, while the next and show-details callbacks do nothing.
 */
package com.pelnotro.better.module_textbook.view;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.better.module_textbook.dialog.ExerciseResultDialog;

class ResultDialogListener implements ExerciseResultDialog.OnResultListener {
    final HomeworkParsingActivity activity;

    ResultDialogListener(HomeworkParsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Dialog dialog) {

    }

    @Override
    public void onShowDetails(Dialog dialog, String uqrId) {

    }

    @Override
    public void onGoBack(Dialog dialog) {
        // The path string must match a route registered with ARouter for navigation to find the
        // target.
        ARouter.getInstance().build("/follow/ChapterDetailsActivity").navigation();
    }

}
