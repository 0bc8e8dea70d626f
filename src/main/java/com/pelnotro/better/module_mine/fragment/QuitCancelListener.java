/*
 * Cancel handler for the quit dialog built by QuitDialogListener: it only dismisses that dialog,
 * so the user stays logged in.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class QuitCancelListener implements Consumer<Unit> {
    final QuitDialogListener owner;
    final Dialog dialog;

    QuitCancelListener(QuitDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        dialog.dismiss();
    }
}
