/*
 * Runs two requests for SpecialVideoPresenter. recordSpecialAlbum serialises the parameter map
 * with the shared Gson and sends it as the JSON body of an HttpRequest to
 * home/doRecordSpecialAlbum. loadAlbumDetail adds the map as parameters to an ErrorResult request
 * for home/specialAlbumDetail. Each passes this model and the caller's callback to
 * CallbackDelegate or SpecialAlbumForwardCallback.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class SpecialVideoModel extends ReleasableBase implements SpecialVideoContract.Model {

    @Override
    public void recordSpecialAlbum(Map<String, String> requestMap, HttpCallback<Object> callback) {
        // Example: a map {albumId=7} becomes the body {"albumId":"7"}.
        String requestJson = GsonUtils.getGson().toJson(requestMap);
        HttpManager.defaultIfNull(new HttpRequest("home/doRecordSpecialAlbum").setJsonBody(requestJson))
                .execute(new CallbackDelegate(this, callback));
    }

    @Override
    public void loadAlbumDetail(Map<String, String> requestMap, HttpCallback<DataBean> callback) {
        HttpManager.defaultIfNull(new ErrorResult("home/specialAlbumDetail"))
                .addParams(requestMap)
                .execute(new SpecialAlbumForwardCallback(this, callback));
    }
}
