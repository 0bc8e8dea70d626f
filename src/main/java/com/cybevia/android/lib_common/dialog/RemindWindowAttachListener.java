/*
 * Window attach listener for a CustomRemindDialog.Builder; both callbacks are empty, so it only
 * holds the builder reference.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.ViewTreeObserver;

class RemindWindowAttachListener implements ViewTreeObserver.OnWindowAttachListener{


    final CustomRemindDialog.Builder builder;

    @Override
    public void onWindowAttached () {
    }

    @Override
    public void onWindowDetached () {
    }


    RemindWindowAttachListener(CustomRemindDialog.Builder builder) {
        this.builder = builder;
    }



}
