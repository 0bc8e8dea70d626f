/*
 * On the confirm click, asks the system fragment to clear its cache asynchronously and to clear
 * its web data, then dismisses the confirmation dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

class ClearCacheConfirmHandler implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final ClearCacheDialogClickHandler host;
    final Dialog dialog;

    ClearCacheConfirmHandler(ClearCacheDialogClickHandler host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        /* 点击确认按钮进入 */
        host.fragment.clearCacheAsync();
        host.fragment.clearWebData();
        // Dismissal does not wait for the asynchronous clear to finish.
        dialog.dismiss();
    }
}
