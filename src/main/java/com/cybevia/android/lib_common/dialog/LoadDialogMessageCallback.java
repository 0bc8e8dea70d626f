/*
 * Handler callback that dismisses a LoadDialog when a message with what equal to 0 arrives; any
 * other message is left alone.
 */
package com.cybevia.android.lib_common.dialog;

import android.os.Handler;
import android.os.Message;

class LoadDialogMessageCallback implements Handler.Callback {

    final LoadDialog dialog;

    LoadDialogMessageCallback(LoadDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public boolean handleMessage(Message msg) {

        if (msg.what == 0) {
            dialog.dismiss();
        }
        // Returning false lets the Handler's own handleMessage still run after this callback.
        return false;
    }
}
