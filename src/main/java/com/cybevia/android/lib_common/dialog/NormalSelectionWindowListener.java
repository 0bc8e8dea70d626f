/*
 * When the dialog window detaches, nulls the builder's itemListener so the builder stops holding
 * the selection callback.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.ViewTreeObserver;

class NormalSelectionWindowListener implements ViewTreeObserver.OnWindowAttachListener{
    
    final NormalSelectionDialog.Builder builder;

    @Override
    public void onWindowAttached () {
    }

    @Override
    public void onWindowDetached () {
        builder.itemListener = null;
    }


    NormalSelectionWindowListener(NormalSelectionDialog.Builder builder) {
        this.builder = builder;
    }
    
}
