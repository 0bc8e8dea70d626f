/*
 * Turns an okhttp call outcome into HttpCallback calls. A network failure becomes onError 3006
 * with the exception message. A non-2xx response becomes onError 3005 with the HTTP status
 * message. A 2xx response passes the body text, as a String, to onSuccess.
 */
package com.pelnotro.better.module_follow.model;

import com.vise.utils.handler.HandlerUtil;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.utils.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ScoreResponseCallback implements Callback {
    final FollowModel outer;
    final HttpCallback callback;

    ScoreResponseCallback(FollowModel outer, HttpCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Every answer goes out through HandlerUtil.runOnUiThread: okhttp calls back on its own
        // thread, and the callbacks touch the view.
        HandlerUtil.runOnUiThread(() -> callback.onError(3006, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() reads the whole body and closes it, so the read happens on the okhttp
            // thread and only the finished String is handed to the UI thread.
            String result = response.body().string();
            Logger.debug("打分结果=================" + result);
            HandlerUtil.runOnUiThread(() -> callback.onSuccess(result));

        } else {
            // The message is copied out before close, so the posted lambda never touches the
            // closed response.
            String message = response.message();
            response.close();
            HandlerUtil.runOnUiThread(() -> callback.onError(3005, message));
        }
    }
}
