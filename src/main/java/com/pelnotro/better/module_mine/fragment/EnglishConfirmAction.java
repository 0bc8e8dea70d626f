/*
 * Handles the confirm button of the English version dialog. It writes the chosen version into the
 * selected-version view, falling back to a default when nothing was picked. The submit button is
 * highlighted once any of the three fields has text.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import com.pelnotro.better.module_mine.R;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * 确认按钮的点击处理
 */
class EnglishConfirmAction implements Consumer<Unit> {
    final EnglishPopupAction owner;
    final Dialog dialog;

    EnglishConfirmAction(EnglishPopupAction owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // englishVersion is null when no item was picked. The fallback then matches the index the
        // popup preselected: entry 1 of the third course's version list when the view shows the
        // fixed label, otherwise entry 0.
        if (owner.owner.englishVersion == null) {
            if (owner.selectedView.getText().equals("人教新起点")) {
                owner.owner.englishVersion = owner.owner.fragment.courseList.get(2).getCourseVersionSDtoList().get(1).getCourseVersionName();
            } else {
                owner.owner.englishVersion = owner.owner.fragment.courseList.get(2).getCourseVersionSDtoList().get(0).getCourseVersionName();
            }
        }
        owner.selectedView.setText(owner.owner.englishVersion);
        // Resetting the shared field means a later confirm without a new pick falls back to the
        // default again.
        owner.owner.englishVersion = null;
        if (owner.selectedView.getText().length() > 0 || owner.gradeView.getText().length() > 0 || owner.subjectView.getText().length() > 0) {
            owner.submitButton.setBackgroundResource(R.drawable.select_submit);
        }
        dialog.dismiss();
    }
}
