/*
 * Fetches a question record over HTTP. The parameter map is serialised to JSON with Gson and set
 * as the body of a request to the mentalArithmetic/getQuestionRecord path.
 */
package com.pelnotro.better.module_literacy.model;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.pelnotro.better.module_literacy.contract2.RecordContract;

import java.util.Map;

public class QuestionRecordRepository extends ReleasableBase implements RecordContract.RecordDataSource {

    @Override
    public void fetchRecord(Map<String, String> params, HttpCallback<DataBean> callback) {
        // A new request and a new AnswerCallbackWrapper are built on each call, so separate calls
        // share no state here. The wrapper hands the reply straight to the caller's callback.
        HttpManager.defaultIfNull(new HttpRequest("mentalArithmetic/getQuestionRecord")
                .setBody(GsonUtils.getGson().toJson(params))).subscribe(new AnswerCallbackWrapper(this, callback));
    }
}
