/*
 * Handles the confirm button of the math dialog. It writes the picked version into
 * placeholderView, defaulting to the first version of the first course when nothing was picked.
 * The submit button is highlighted once any of the three text fields has content.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import com.pelnotro.better.module_mine.R;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * 确认按钮的点击处理
 */
class MathConfirmAction implements Consumer<Unit> {
    final MathPopupAction popup;
    final Dialog dialog;

    MathConfirmAction(MathPopupAction popup, Dialog dialog) {
        this.popup = popup;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // A null mathVersion means no pick was stored, and version 0 matches the index the popup
        // preselects.
        if (popup.owner.mathVersion == null) {
            popup.owner.mathVersion = popup.owner.fragment.courseList.get(0).getCourseVersionSDtoList().get(0).getCourseVersionName();
        }
        popup.placeholderView.setText(popup.owner.mathVersion);
        // Reset so the next dialog does not reuse this pick.
        popup.owner.mathVersion = null;
        if (popup.gradeView.getText().length() > 0 || popup.subjectView.getText().length() > 0 || popup.placeholderView.getText().length() > 0) {
            popup.submitButton.setBackgroundResource(R.drawable.select_submit);
        }
        dialog.dismiss();
    }
}
