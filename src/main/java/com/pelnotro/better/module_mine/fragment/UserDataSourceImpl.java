/*
 * Sends the two user requests: requestTicket calls user/getTicket and requestStudentRelations
 * calls user/getStudentAndParentsRel. Each passes the caller's map through params() and wraps the
 * caller's callback in a forwarding adapter, TicketCallback or RelationListCallback. Unlike
 * ReportModel, it does not serialize the map into a JSON body.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.List;
import java.util.Map;

public class UserDataSourceImpl extends ReleasableBase implements UserContract.UserDataSource {
    @Override
    public void requestTicket(Map<String, String> params, HttpCallback<DataBean> callback) {
        HttpManager.request(new ErrorResult("user/getTicket")).params(params).execute(new TicketCallback(this,callback));
    }

    @Override
    public void requestStudentRelations(Map<String, String> params, HttpCallback<List<DataListBean>> callback) {
        HttpManager.request(new ErrorResult("user/getStudentAndParentsRel")).params(params).execute(new RelationListCallback(this,callback));
    }
}
