package com.pelnotro.learnbetter.module_main.view;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cybevia.android.lib_common.app.ActivityStack;
import com.cybevia.android.lib_common.dialog.LoginOutDialogFragment;
import com.cybevia.android.lib_common.socket.SocketCallback;

/**
 * The app's side of the sign-in WebSocket that SplashActivity and LoginActivity open. A message of
 * type 2 says the account has signed in elsewhere at "time" (milliseconds): the forced-logout
 * dialog shows over the current screen, if any. The manager reconnects after a failure by itself, and a close is the
 * app's own (login screen, sign-out), so the other callbacks add nothing.
 */
class SignInSocketCallback implements SocketCallback {
    @Override
    public void onOpen() {
    }

    @Override
    public void onConnectFailed() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onMessage(String message) {
        JsonObject json = JsonParser.parseString(message).getAsJsonObject();
        if (json.has("type") && json.get("type").getAsInt() == 2 && ActivityStack.getInstance().getSize() > 0) {
            // Committed allowing state loss, so it also comes while the screen is in the background.
            FragmentActivity top = (FragmentActivity) ActivityStack.getInstance().getTopActivity();
            top.getSupportFragmentManager().beginTransaction()
                    .add(LoginOutDialogFragment.newInstanceWithTime(json.get("time").getAsLong()), "loginOut")
                    .commitAllowingStateLoss();
        }
    }
}
