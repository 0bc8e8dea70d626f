package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * Groups the model, view and presenter interfaces of the auth flow, implemented by AuthRepository
 * and AuthPresenterImpl.
 */
public class PersonageContract {

    public interface AuthModel extends Releasable {
        /**
         * fetch auth info
         *
         * @param cond     request params
         * @param callback request callback
         */
        void fetchAuth(Map<String, String> cond, HttpCallback<DataBean> callback);
    }

    public interface AuthView extends BaseView {
        /**
         * show user info
         *
         * @param dataBean user info to display
         */
        void showUserInfo(DataBean dataBean);
    }

    public interface AuthPresenter extends Marker {
        /**
         * request auth
         */
        void requestAuth(Map<String, String> cond);
    }
}
