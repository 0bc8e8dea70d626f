/*
 * Relays the rankHome result to the caller's callback: onSuccess and onError pass their arguments
 * through unchanged, without touching the stored model.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class RankHomeCallback extends HttpCallback<DataBean> {
    final LeaderBoardModel model;
    /**
     * Raw HttpCallback type, so the DataBean is handed on without a generic check.
     */
    final HttpCallback callback;

    RankHomeCallback(LeaderBoardModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        this.callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String message) {
        this.callback.onError(code, message);
    }
}
