/*
 * Handler that dismisses a CustomRemindDialog when it receives a message whose what equals the
 * dialog's current mode.
 */
package com.cybevia.android.lib_common.dialog;

import android.os.Handler;
import android.os.Message;

class RemindDismissHandler extends Handler {

    final CustomRemindDialog dialog;

    RemindDismissHandler(CustomRemindDialog dialog) {

        // The no-argument Handler constructor binds to the calling thread's Looper, so it must be
        // created on a thread that has one.
        super();
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == dialog.mode) {
            dialog.dismiss();
        }

    }
}
