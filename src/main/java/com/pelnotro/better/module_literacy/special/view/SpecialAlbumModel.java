/*
 * Sends the album-detail request for SpecialAlbumPresenter. The parameter map is added to an
 * ErrorResult request for home/specialAlbumDetail. The response reaches the caller's callback
 * through AlbumDetailForwardCallback.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

public class SpecialAlbumModel extends ReleasableBase implements SpecialAlbumContract.AlbumModel {

    @Override
    public void loadAlbumDetail(Map<String, String> requestMap, HttpCallback<DataBean> callback) {
        // The model has no fields, so each call is independent of the last.
        HttpManager.defaultIfNull(new ErrorResult("home/specialAlbumDetail"))
                .addParams(requestMap)
                .execute(new AlbumDetailForwardCallback(this, callback));
    }
}
