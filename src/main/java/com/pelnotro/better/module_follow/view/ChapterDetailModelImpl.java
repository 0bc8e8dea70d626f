/*
 * Issues the chapter-detail request. It hands an ErrorResult carrying the chapter/padChapterDetail
 * string to HttpManager.defaultIfNull, adds the caller's parameters, and routes the reply through
 * ChapterDetailCallbackAdapter to the caller's callback.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

public class ChapterDetailModelImpl extends ReleasableBase implements ChapterDetailContract.ChapterDetailModel {

    @Override
    public void fetchChapterDetail(Map<String, String> param, HttpCallback<DataBean> callback) {
        HttpManager.defaultIfNull(new ErrorResult("chapter/padChapterDetail")).params(param).execute(new ChapterDetailCallbackAdapter(this, callback));
    }
}
