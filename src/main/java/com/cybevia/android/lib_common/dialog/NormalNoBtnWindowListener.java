/*
 * When the dialog window detaches, nulls the builder's listener and clickListener so the builder
 * no longer keeps those callbacks.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.ViewTreeObserver;

class NormalNoBtnWindowListener implements ViewTreeObserver.OnWindowAttachListener {

    final NormalNoBtnAlertDialog.Builder builder;

    /**
     * Nothing happens on attach; cleanup is done only on detach.
     */
    @Override
    public void onWindowAttached () {
    }

    @Override
    public void onWindowDetached () {
        builder.listener = null;
        builder.clickListener = null;
    }


    NormalNoBtnWindowListener(NormalNoBtnAlertDialog.Builder builder) {
        this.builder = builder;
    }


}
