package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * View, presenter and model of LoginActivity's account check (user/checkAccountAuth).
 */
public class AuthContracts {

    public interface AuthViewContract extends BaseView {
        void onAuthSuccess(Object data);
    }

    public interface AuthPresenterContract extends Marker {
        void requestLogin(Map<String, String> p);
    }

    public interface AuthModelContract extends Releasable {
        void checkAccountAuth(Map<String, String> p, HttpCallback<Object> callback);
    }
}
