/*
 * Remote model for profile changes. modifyUserInfo sends the map as a Gson JSON body to
 * user/modifyUserInfo, and modifyHeadImg uploads a file to user/modifyHeadImg. Both relay the
 * outcome through a forwarding callback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.cybevia.android.lib_common.network.request.UploadRequest;

import java.util.Map;

/**
 *
 * 用户信息远程数据
 *
 */

public class UserInfoRemoteModel extends ReleasableBase implements UserInfoContract.UserInfoModel {

    @Override
    public void modifyUserInfo(Map<String, String> params, HttpCallback<Object> callback) {
        HttpManager.execute(new HttpRequest("user/modifyUserInfo").setBody(GsonUtils.getGson().toJson(params)))
                .subscribe(new UserInfoModelCallback(this, callback));
    }

    @Override
    public void modifyHeadImg(Map<String, String> params, HttpCallback<DataBean> callback) {
        // params must hold a headImg file path, because a missing key gives new File(null), which
        // throws NullPointerException. The whole map, headImg included, is also sent through
        // addParams.
        UploadRequest request = new UploadRequest("user/modifyHeadImg")
                .addFile("file", new HeadImgFile(this, params.get("headImg")));

        HttpManager.execute(request)
                .addParams(params)
                .subscribe(new HeadImgForwardCallback(this, callback));
    }
}
