/*
 * Click listener that dismisses the dialog it was built with; SchoolSelectListener attaches it to
 * the error image of its fallback popup.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭弹窗
 */
class DialogDismissClickListener implements View.OnClickListener {
    final SchoolSelectListener owner;
    final Dialog dialog;

    DialogDismissClickListener(SchoolSelectListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
