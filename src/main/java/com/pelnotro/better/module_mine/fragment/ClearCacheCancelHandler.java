/*
 * Closes the clear-cache confirmation dialog when its cancel button emits a click, leaving the
 * cache and web data untouched.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

class ClearCacheCancelHandler implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final ClearCacheDialogClickHandler host;
    final Dialog dialog;

    ClearCacheCancelHandler(ClearCacheDialogClickHandler host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        /* 点击取消按钮进入 */
        dialog.dismiss();
    }
}
