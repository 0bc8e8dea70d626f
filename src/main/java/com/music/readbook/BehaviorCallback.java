/*
 * Receives the reply to the chapter-name upload sent by ReadBookService.uploadBehavior; success
 * and error are both ignored.
 */
package com.music.readbook;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class BehaviorCallback extends HttpCallback<Object> {
   final ReadBookService service;

    BehaviorCallback(ReadBookService service) {
        this.service = service;
    }

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onSuccess(Object data) {
    }
}
