/*
 * Relays the outcome of a head-image upload unchanged to the callback given to
 * UserInfoRemoteModel.modifyHeadImg. Success results and error codes with messages pass straight
 * through; the model reference is only held.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class HeadImgForwardCallback extends HttpCallback<DataBean> {
    final UserInfoRemoteModel model;
    final HttpCallback callback;

    HeadImgForwardCallback(UserInfoRemoteModel userInfoRemoteModel, HttpCallback httpCallback) {
        this.model = userInfoRemoteModel;
        this.callback = httpCallback;
    }

    public void onSuccess(DataBean result) {
        this.callback.onSuccess(result);
    }

    public void onError(int errCode, String errorMsg) {
        this.callback.onError(errCode, errorMsg);
    }
}
