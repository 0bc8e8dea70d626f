/*
 * Fetches the error-question list. The request map is serialised to JSON with the shared Gson,
 * sent as the JSON body of a request to the question/errorQuestionList endpoint, and the response
 * is handed to the caller's callback through ErrorQuestionModelCallback.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class ErrorQuestionModelImpl extends ReleasableBase implements ErrorQuestionContract.ErrorQuestionModel
{
    @Override
    public void fetchErrorQuestions(Map<String, String> map, HttpCallback<DataBean> callback)
    {
        // Each map entry becomes a JSON string field, for example a map holding page=1 becomes
        // {"page":"1"}.
        String    appParam = GsonUtils.getGson().toJson(map);
        HttpRequest httpRequest = new HttpRequest("question/errorQuestionList")
            .jsonParams(appParam);
          HttpManager.request(httpRequest)
            .execute(new ErrorQuestionModelCallback(this,callback));
    }
}
