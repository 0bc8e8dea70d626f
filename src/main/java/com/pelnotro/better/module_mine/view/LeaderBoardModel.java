/*
 * Issues the growth/rankHome request through HttpManager with the caller's parameters, wrapping
 * the presenter's callback in RankHomeCallback, which forwards success and error unchanged.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.network.request.ApiRequest;

import java.util.Map;

public class LeaderBoardModel extends ReleasableBase implements LeaderBoardContract.LeaderBoardModelContract {
    @Override
    public void fetchBoard(Map<String, String> map, HttpCallback<DataBean> callback) {
        HttpManager.create(new ApiRequest("growth/rankHome")).params(map).execute(new RankHomeCallback(this, callback));
    }
}
