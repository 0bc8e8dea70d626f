/*
 * Handles an OkHttp call's outcome for the application: a response has its body logged and starts
 * the heartbeat. A failure is ignored and starts nothing.
 */
package com.cybevia.android.lib_common.base;

import com.cybevia.android.lib_common.utils.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

class OpenTimeUpdateCallback implements Callback {
    final BaseApplication application;

    OpenTimeUpdateCallback(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {

    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        // string() reads the whole body and closes it, so the body cannot be read again.
        Logger.logWithTag("updateOpenTime:", response.body().string());
        application.startHeartbeat();

    }
}
