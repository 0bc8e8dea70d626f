/*
 * Adapter that forwards the list returned by the user/getStudentAndParentsRel request, or its
 * error code and message, unchanged to the callback given to
 * UserDataSourceImpl.requestStudentRelations.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class RelationListCallback extends HttpCallback<List<DataListBean>> {
    final UserDataSourceImpl owner;
    /**
     * The caller's callback, held as a raw type, so results pass through without generic checks.
     */
    final HttpCallback callback;

    RelationListCallback(UserDataSourceImpl owner, HttpCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
