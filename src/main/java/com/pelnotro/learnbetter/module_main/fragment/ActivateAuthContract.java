/*
 * Declares the three roles of the account-activation screen: a releasable model that sends the
 * request, a presenter that starts it, and a view told of success.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class ActivateAuthContract {
    public interface ActivateAuthModel extends Releasable {
        void activateAuth(Map<String, String> map, HttpCallback<Object> httpCallback);
    }

    public interface ActivateAuthPresenter extends Marker {
        /**
         * The request fields travel as a string map, and ActivateAuthPresenterImpl hands it to the
         * model unchanged.
         */
        void requestActivateAuth(Map<String, String> map);
    }

    public interface ActivateAuthView extends BaseView {
        void onActivateSuccess(Object obj);
    }
}
