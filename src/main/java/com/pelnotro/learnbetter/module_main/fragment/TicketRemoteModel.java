/*
 * Fetches a ticket by running an ErrorResult built for user/getTicket through HttpManager. The map
 * is attached with addParams rather than as a JSON body, unlike the other remote models here. The
 * outcome is relayed through TicketForwardCallback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

/**
 *
 * 远程票据模型
 *
 */

public class TicketRemoteModel extends ReleasableBase implements TicketContract.TicketModel {
    @Override
    public void fetchTicket(Map<String, String> map, HttpCallback<DataBean> callback) {
        ErrorResult request = new ErrorResult("user/getTicket");

        HttpManager.execute(request)
                .addParams(map)
                .subscribe(new TicketForwardCallback(this, callback));
    }
}
