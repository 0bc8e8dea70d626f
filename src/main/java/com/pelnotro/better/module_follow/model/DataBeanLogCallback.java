/*
 * A DataBean HTTP callback whose success path only writes the result to the debug log under the
 * "Project" tag, passing nothing on to any caller; onError does nothing.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.utils.Logger;

class DataBeanLogCallback extends HttpCallback<DataBean> {
    final FollowModel outer;

    DataBeanLogCallback(FollowModel outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(DataBean data) {
        Logger.debug("Project", "data:" + data);
    }

    @Override
    public void onError(int errCode, String reason) {

    }
}
