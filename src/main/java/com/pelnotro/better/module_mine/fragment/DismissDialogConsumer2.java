/*
 * Handles a cancel click in the address dialog: it restores the fragment's working address and
 * school address from their saved originals, which drops any edits made in the dialog, and then
 * closes it.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class DismissDialogConsumer2 implements Consumer<Unit> {

    final RegionDialogConsumer parent;

    final Dialog dialog;

    DismissDialogConsumer2(RegionDialogConsumer parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void accept (Unit o) throws Exception {
        parent.fragment.address = parent.fragment.originalAddress;
        parent.fragment.schoolAddress = parent.fragment.originalSchoolAddress;
        dialog.dismiss();
    }
}
