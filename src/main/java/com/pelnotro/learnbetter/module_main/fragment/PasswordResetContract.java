/*
 * Declares the roles for setting a password: a releasable model that sends the new password, a
 * presenter that starts the request, and a view notified on success.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class PasswordResetContract {
    public interface PasswordResetModel extends Releasable {
        void setPassword(Map<String, String> map, HttpCallback<Object> httpCallback);
    }

    public interface PasswordResetPresenter extends Marker {
        /**
         * The request fields travel as strings in the map, and PasswordResetPresenterImpl passes
         * it to the model unchanged.
         */
        void requestSetPassword(Map<String, String> map);
    }

    public interface PasswordResetView extends BaseView {
        void onSetPasswordSuccess(Object obj);
    }
}
