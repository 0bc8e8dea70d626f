/*
 * Handles a cancel click in the language version dialog: it closes the dialog, hides the parent's
 * selected-version label and shows its hint again, undoing the switch made when the dialog opened.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class CancelLanguageConsumer implements Consumer<Unit> {

    final LanguageDialogConsumer parent;

    final Dialog dialog;

    CancelLanguageConsumer (LanguageDialogConsumer parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void accept (Unit o) throws Exception {
        dialog.dismiss();
        parent.selectedView.setVisibility(View.GONE);
        parent.hintView.setVisibility(View.VISIBLE);
    }
}
