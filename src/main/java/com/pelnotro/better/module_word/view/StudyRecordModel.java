/*
 * Sends a study-record request to the english/recordStudyEnglishWord endpoint with the given map
 * as request parameters. The response goes to a WordCallbackAdapter that wraps the caller's
 * callback.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class StudyRecordModel extends ReleasableBase implements WordViewContracts.WordQueryView {
    @Override
    public void queryWords(Map<String,String> map, HttpCallback<Object> callback) {
        HttpRequest request = new HttpRequest("english/recordStudyEnglishWord");
        // Unlike WordRepository, the map is sent through params rather than as a JSON body.
        HttpManager.create(request).params(map).execute(new WordCallbackAdapter(this, callback));
    }
}
