/*
 * On message 1000, shows WrongBookActivity's submit button as active or inactive according to
 * canSubmit; other message codes are ignored. The work runs on the looper the handler was created
 * on.
 */
package com.pelnotro.better.module_textbook.view;

import android.os.Handler;
import android.os.Message;

import com.pelnotro.better.module_textbook.R;

class WrongBookHandler extends Handler {
    final WrongBookActivity activity;

    WrongBookHandler(WrongBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1000) {
            if (activity.canSubmit) {
                activity.submitButton.setImageResource(R.drawable.selector_wrongbook_cansubmit);
            } else {
                activity.submitButton.setImageResource(R.drawable.selector_wrongbook_cantsubmit);
            }
        }
    }

}
