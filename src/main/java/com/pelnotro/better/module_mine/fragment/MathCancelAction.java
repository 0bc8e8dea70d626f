/*
 * Handles the cancel button of the math version dialog. It closes the dialog, then hides the
 * placeholder view and shows the selected view, reversing the visibility swap the math popup made
 * on opening. No text is changed.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class MathCancelAction implements Consumer<Unit> {
    final MathPopupAction popup;
    final Dialog dialog;

    MathCancelAction(MathPopupAction popup, Dialog dialog) {
        this.popup = popup;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        dialog.dismiss();
        popup.placeholderView.setVisibility(View.GONE);
        popup.selectedView.setVisibility(View.VISIBLE);
    }
}
