package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * The first sentence's draft, which opens the dubbing (chapter/padSaveDraftYuWen). onSuccess and onError go straight to the wrapped callback.
 */
class SaveFirstDraftCallback extends HttpCallback<DataBean> {
    final DubFollowModel outer;
    final HttpCallback<DataBean> callback;

    SaveFirstDraftCallback(DubFollowModel outer, HttpCallback<DataBean> callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int errCode, String reason) {
        callback.onError(errCode, reason);
    }
}
