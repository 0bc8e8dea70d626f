/*
 * On cancel in the school dialog, restores the fragment's address and school address to their
 * saved originals, undoing changes made since the last confirm, and then closes the dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

class ResetAndDismissHandler implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final SchoolPickerClickHandler host;
    final Dialog dialog;
    ResetAndDismissHandler(SchoolPickerClickHandler host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        host.fragment.address = host.fragment.originalAddress;
        host.fragment.schoolAddress = host.fragment.originalSchoolAddress;
        dialog.dismiss();
    }
}
