/*
 * Declares the view, model and presenter contracts of the login screen. Each presenter request
 * pairs with one model call and one view result. requestLogin uses checkAccountAuth and ends in
 * onAuthSuccess. requestFirstToIndex uses checkIsFirstToIndex and ends in onFirstToIndexLoaded.
 * requestPadHome uses padHome and ends in onPadHomeLoaded. LoginModelImpl and LoginPresenter
 * implement these, and errors reach showMessage from BaseView.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class LoginContracts {

    /**
     * V层
     */
    public interface LoginViewContract extends BaseView {
        void onAuthSuccess(Object data);

        void onFirstToIndexLoaded(Object data);

        void onPadHomeLoaded(DataBean dataBean);
    }

    /**
     * M层
     */
    public interface HomeModelContract extends Releasable{
         void checkAccountAuth(Map<String, String> p, HttpCallback<Object> callback);
         void checkIsFirstToIndex(Map<String, String> p, HttpCallback<Object> callback);
         void padHome(Map<String, String> p, HttpCallback<DataBean> callback);
    }

    /**
     * P层
     */
    public interface LoginPresenterContract extends Marker {
         void requestLogin(Map<String, String> p);
         void requestFirstToIndex(Map<String, String> p);
         void requestPadHome(Map<String, String> p);
    }
}
