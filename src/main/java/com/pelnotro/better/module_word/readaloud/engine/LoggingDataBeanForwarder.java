/*
 * Works like the plain DataBean forwarder but logs each successful response under the Project tag
 * before passing it on. Errors go through without logging.
 */
package com.pelnotro.better.module_word.readaloud.engine;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.utils.Logger;

class LoggingDataBeanForwarder extends HttpCallback<DataBean> {
    final SentenceEvaluator owner;
    final HttpCallback listener;

    LoggingDataBeanForwarder(SentenceEvaluator owner, HttpCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(DataBean data) {
        // Logged before forwarding, so the entry is written even if the listener then throws.
        Logger.log("Project", "data:" + data);
        listener.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        listener.onError(code, msg);
    }
}
