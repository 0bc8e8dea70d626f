/*
 * Loads the chapter list by posting the caller's parameters as JSON to the chapter-list endpoint.
 * The response then travels through ChapterListCallback to the supplied callback.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.cybevia.android.lib_common.http.mode.GsonUtils;

import java.util.Map;

public class ChapterListModelImpl extends ReleasableBase implements LiteracyContract.ChapterListModel {
    @Override
    public void loadChapterList(Map<String, String> params, HttpCallback<DataBean> callback) {
        // Gson turns the parameter map into a JSON object body, e.g. {bookId=7} becomes
        // {"bookId":"7"}. The request is enqueued, so the result arrives later through
        // ChapterListCallback.
        HttpManager.newCall((new HttpRequest("pad/word/padWordChapterList")).setJsonBody(GsonUtils.getGson().toJson(params)))
                .enqueue(new ChapterListCallback(this, callback));
    }
}
