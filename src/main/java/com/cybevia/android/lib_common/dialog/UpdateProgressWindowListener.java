/*
 * Window attach listener that UpdateProgressDialog.Builder.addWindowAttachListener registers; both
 * callbacks are empty, so it only holds the builder.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.ViewTreeObserver;

class UpdateProgressWindowListener implements ViewTreeObserver.OnWindowAttachListener {

    final UpdateProgressDialog.Builder builder;

    @Override
    public void onWindowAttached () {
    }

    @Override
    public void onWindowDetached () {
    }


    UpdateProgressWindowListener(UpdateProgressDialog.Builder builder) {
        this.builder = builder;
    }

}
