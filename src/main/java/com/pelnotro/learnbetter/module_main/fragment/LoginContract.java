/*
 * Declares the login screen's model, presenter and view roles, each with two operations: an
 * account check and the login itself. Requests take a string map of fields, and results come back
 * untyped as Object.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class LoginContract {
    public interface LoginModel extends Releasable {
        void checkAccount(Map<String, String> map, HttpCallback<Object> httpCallback);

        void login(Map<String, String> map, HttpCallback<Object> httpCallback);
    }

    public interface LoginPresenter extends Marker {
        /**
         * The contract sets no order between the two requests; each can be called on its own.
         */
        void requestCheckAccount(Map<String, String> map);

        void requestLogin(Map<String, String> map);
    }

    public interface LoginView extends BaseView {
        void onCheckAccountSuccess(Object obj);

        void onLoginSuccess(Object obj);
    }
}
