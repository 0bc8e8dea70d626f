/*
 * Redraws the WheelView on messages whose what is 1, the code WheelSmoothScrollTask sends; other
 * messages only reach the base handler.
 */
package com.cybevia.android.lib_common.widget;

import android.os.Handler;
import android.os.Message;

class WheelHandler extends Handler {
    final WheelView wheel;

    WheelHandler(WheelView view) {
        wheel = view;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            wheel.invalidate();
        }
    }
}
