/*
 * Closes the message detail dialog it was built with and serves as the close area's listener,
 * whether or not the page loaded.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final MessageItemClickListener parent;

    final Dialog dialog;

    DismissClickListener(MessageItemClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
