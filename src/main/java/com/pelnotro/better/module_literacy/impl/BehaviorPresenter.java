/*
 * Implements BehaviorContract's presenter as two requests and holds no fields of its own. Each
 * request turns the caller's map into a Gson JSON body, sends it through HttpManager and hands the
 * reply to a wrapper callback that forwards it to the caller's HttpCallback. addBehavior posts to
 * behavior/addBehaviorShizi via BehaviorCallback, and loadChapterWords posts to word/chapterWord
 * via ChapterCallback.
 */
package com.pelnotro.better.module_literacy.impl;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.pelnotro.better.module_literacy.contract.BehaviorContract;

import java.util.Map;

public class BehaviorPresenter extends ReleasableBase implements BehaviorContract.Presenter {


    @Override
    public void addBehavior(Map<String, String> data, HttpCallback<Object> tHttpCallback) {
        HttpManager.defaultIfNull(new HttpRequest("behavior/addBehaviorShizi")
                .jsonBody(GsonUtils.getGson().toJson(data)))
                .execute(new BehaviorCallback(this, tHttpCallback));

    }

    @Override
    public void loadChapterWords(Map<String, String> data, HttpCallback<DataBean> httpCallback) {
        HttpManager.defaultIfNull(new HttpRequest("word/chapterWord")
                .jsonBody(GsonUtils.getGson().toJson(data)))
                .execute(new ChapterCallback(this, httpCallback));
    }
}
