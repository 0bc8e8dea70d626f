/*
 * Handles a confirm click in the language version dialog. It shows the chosen version on the
 * parent's label, clears the pending choice, highlights the submit button when any field has text,
 * and closes the dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import com.pelnotro.better.module_mine.R;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class LanguageConfirmConsumer implements Consumer<Unit> {

    final LanguageDialogConsumer parent;

    final Dialog dialog;

    LanguageConfirmConsumer (LanguageDialogConsumer parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void accept (Unit o) throws Exception {
        // With no tap in the dialog, the first version of the second course (index 1) is used,
        // matching the row preselected by setSelectedIndex(0).
        if (parent.parent.chineseVersion == null) {
            parent.parent.chineseVersion = parent.parent.fragment.courseList.get(1).getCourseVersionSDtoList().get(0).getCourseVersionName();
        }
        parent.selectedView.setText(parent.parent.chineseVersion);
        parent.parent.chineseVersion = null;
        if (parent.courseView.getText().length() > 0 || parent.selectedView.getText().length() > 0 || parent.versionView.getText().length() > 0) {
            parent.confirmButton.setBackgroundResource(R.drawable.select_submit);//任一选项有内容时，将按钮变为选中状态
        }
        dialog.dismiss();
    }
}
