/*
 * Groups three interfaces around the same five user operations. UserView receives the results,
 * UserRequestApi starts each request from a parameter map, and UserApi performs the request and
 * reports back through an HttpCallback. Across the three, the SMS code operations (register code
 * and login code) carry a DataBean, while checkAccountAuth, checkRegister and smsCodeLogin carry a
 * plain Object.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class UserApiContracts {

    public interface UserView extends BaseView {

        void onSmsCodeRegister(DataBean data);

        void onCheckAccountAuth(Object data);

        void onSmsCodeSent(DataBean data);

        void onCheckRegister(Object data);

        void onSmsCodeLogin(Object data);

    }

    public interface UserRequestApi extends Marker {

        void smsCodeRegisterRequest(Map<String, String> param);

        void checkAccountAuthRequest(Map<String, String> param);

        void getSmsCodeRequest(Map<String, String> param);

        void checkRegisterRequest(Map<String, String> param);

        void smsCodeLoginRequest(Map<String, String> param);

    }

    public interface UserApi extends Releasable {

        void smsCodeRegister(Map<String, String> param, HttpCallback<DataBean> callback);

        void checkAccountAuth(Map<String, String> param, HttpCallback<Object> callback);

        void getSmsCode(Map<String, String> param, HttpCallback<DataBean> callback);

        void checkRegister(Map<String, String> param, HttpCallback<Object> callback);

        void smsCodeLogin(Map<String, String> param, HttpCallback<Object> callback);

    }
}
