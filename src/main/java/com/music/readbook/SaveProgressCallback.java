/*
 * Reply handler for saveListenProgress; stopSelf on success is its only action, so shutting the
 * service down depends on the server accepting the save.
 */
package com.music.readbook;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class SaveProgressCallback extends HttpCallback<DataBean> {
   final ReadBookService service;

    SaveProgressCallback(ReadBookService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(DataBean data) {
        service.stopSelf();
    }

    @Override
    public void onError(int code, String error) {
    }
}
