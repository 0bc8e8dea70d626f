package com.pelnotro.better.module_word.readaloud;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

/**
 * MVP <strong>Model</strong> layer for the spoken (read-aloud) feature.
 * Loads the sentence list from the server.
 *
 * <p>Endpoint: {@code pad/video/getSpecialReadSentenceList}; the caller-supplied parameter
 * map is sent as JSON.</p>
 */
public class ReadAloudModelImpl extends ReleasableBase implements SpokenContract.ReadAloudModel {

    @Override
    public void loadSentences(Map<String, String> map, HttpCallback<DataBean> callback) {
        // The map is serialised with the shared Gson instance into the JSON body, so its keys
        // become JSON field names. Both outcomes go through ModelCallbackWrapper.
        HttpManager
                .defaultIfNull(new HttpRequest("pad/video/getSpecialReadSentenceList").jsonBody(GsonUtils.getGson().toJson(map)))
                .execute(new ModelCallbackWrapper(this, callback));
    }
}
