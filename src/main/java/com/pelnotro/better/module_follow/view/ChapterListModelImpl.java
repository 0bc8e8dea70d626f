/*
 * Issues the chapter-list request. An ErrorResult carrying the chapter/padChapterList string is
 * handed to HttpManager.defaultIfNull, the caller's parameters are added, and the reply reaches
 * the caller's callback through ChapterListCallbackAdapter.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

public class ChapterListModelImpl extends ReleasableBase implements ChapterListContract.ChapterListModel {

    @Override
    public void fetchChapterList(Map<String, String> param, HttpCallback<DataBean> callback) {
        HttpManager.defaultIfNull(new ErrorResult("chapter/padChapterList")).params(param).execute(new ChapterListCallbackAdapter(this, callback));
    }
}
