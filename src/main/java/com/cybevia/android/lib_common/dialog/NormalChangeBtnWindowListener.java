/*
 * When the dialog window detaches, clears the builder's listener and clickListener so the builder
 * no longer holds those callbacks.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.ViewTreeObserver;

class NormalChangeBtnWindowListener implements ViewTreeObserver.OnWindowAttachListener {

    final NormalChangeBtnAlertDialog.Builder builder;

    /**
     * Attach needs no work; only detach releases the references.
     */
    @Override
    public void onWindowAttached () {
    }

    @Override
    public void onWindowDetached () {
        builder.listener = null;
        builder.clickListener = null;
    }


    NormalChangeBtnWindowListener(NormalChangeBtnAlertDialog.Builder builder) {
        this.builder = builder;
    }


}
