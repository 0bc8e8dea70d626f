/*
 * Makes the directory screen's two network calls. Each one serializes the caller's parameter map
 * to a JSON body, enqueues it on its endpoint path, and wraps the caller's callback in a relay
 * that forwards the outcome unchanged.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.cybevia.android.lib_common.http.mode.GsonUtils;

import java.util.Map;

public class LiteracyDirectoryModelImpl extends ReleasableBase implements LiteracyDirectoryContract.LiteracyDirectoryModel {
    @Override
    public void finishSpecialWords(Map<String, String> params, HttpCallback<Object> callback) {
        // Posts params to the finish-special-words path. For example, a map with one key k and
        // value v is sent as {"k":"v"}, and FinishSpecialWordsCallback passes the untyped reply
        // on.
        HttpManager.newCall((new HttpRequest("pad/word/finishSpecialWords")).setJsonBody(GsonUtils.getGson().toJson(params)))
                .enqueue(new FinishSpecialWordsCallback(this, callback));
    }

    @Override
    public void loadChapterWords(Map<String, String> params, HttpCallback<DataBean> callback) {
        // Loads chapter words with the same JSON-body pattern; ChapterWordsCallback returns the
        // DataBean or the error code and message.
        HttpManager.newCall((new HttpRequest("pad/word/chapterWord")).setJsonBody(GsonUtils.getGson().toJson(params)))
                .enqueue(new ChapterWordsCallback(this, callback));
    }
}
