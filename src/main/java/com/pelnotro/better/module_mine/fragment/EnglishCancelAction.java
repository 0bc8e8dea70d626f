/*
 * Handles the cancel button of the English version dialog. It closes the dialog, clears and hides
 * the selected-version view, and shows the placeholder again, reversing the visibility swap the
 * popup made on opening.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 *
 * 监听取消按钮,点击事件调用了此方法
 */
class EnglishCancelAction implements Consumer<Unit> {
    final EnglishPopupAction owner;
    final Dialog dialog;

    EnglishCancelAction(EnglishPopupAction owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        dialog.dismiss();
        owner.selectedView.setText("");
        owner.selectedView.setVisibility(View.GONE);
        owner.placeholderView.setVisibility(View.VISIBLE);
    }
}
