/*
 * Closes the fragment's loading dialog whenever its observable emits, reaching the fragment
 * through the owning ShowPhonePopupConsumer's own owner field.
 */
package com.pelnotro.better.module_mine.fragment;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class DismissDialogConsumer implements Consumer<Unit> {
    final ShowPhonePopupConsumer owner;

    DismissDialogConsumer(ShowPhonePopupConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Unit note) throws Exception {
        owner.owner.loadingDialog.dismiss();
    }
}
