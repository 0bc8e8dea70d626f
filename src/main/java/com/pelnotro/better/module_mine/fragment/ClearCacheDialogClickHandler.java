/*
 * Opens the compact clear-cache dialog from the system fragment and subscribes its confirm and
 * cancel buttons to handlers that either clear data or simply close the dialog. Both buttons are
 * throttled so that only the first click in each one-second window is handled, which keeps a
 * double tap from clearing twice.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.widget.Button;

import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import java.util.concurrent.TimeUnit;

class ClearCacheDialogClickHandler implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final SystemFragment fragment;

    ClearCacheDialogClickHandler(SystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        // A new dialog and new subscriptions are created on every click of the triggering view.
        Dialog dialog = MineDialogs.showCompactDialog(fragment.context, R.layout.popup_clear_cache);
        Button button = dialog.findViewById(R.id.btn_cancel);

        final Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        com.jakewharton.rxbinding3.view.RxView.clicks(btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ClearCacheConfirmHandler(this, dialog));
        /* 点击取消按钮监听 */
        com.jakewharton.rxbinding3.view.RxView.clicks(button)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ClearCacheCancelHandler(this, dialog));
    }
}
