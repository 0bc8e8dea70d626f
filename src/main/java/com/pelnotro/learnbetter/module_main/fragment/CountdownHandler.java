/*
 * When a message with what == 1 arrives, copies the latest SMS code from the RegisterFragment's
 * SMS observer into its code input; other messages are ignored. Messages are handled on the Looper
 * the Handler was bound to when it was built.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final RegisterFragment fragment;

    CountdownHandler(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String code = fragment.smsObserver.getSmsCode();
            //最新的一条短信验证码
            fragment.smsCodeInput.setText(code);
        }
    }
}
