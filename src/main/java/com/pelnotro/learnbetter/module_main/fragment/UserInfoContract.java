package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 *
 * 契约
 *
 */

public class UserInfoContract {
    /**
     * 视图
     */
    public interface UserInfoView extends BaseView {
        /**
         * 保存用户信息
         * @param result 被处理的结果
         */
        void onUserInfoSaved(Object result);

        /**
         * 保存头像信息
         * @param data 头像数据
         */
        void onHeadImgSaved(DataBean data);
    }

    /**
     * 模型
     */
    public interface UserInfoModel extends Releasable {
        /**
         * 修改用户信息
         * @param params 传入的数据
         * @param callback 回调
         */
        void modifyUserInfo(Map<String, String> params, HttpCallback<Object> callback);

        /**
         * 修改头像
         * @param params 传入的数据
         * @param callback 回调
         */
        void modifyHeadImg(Map<String, String> params, HttpCallback<DataBean> callback);
    }

    /**
     * 展示者契约
     */
    public interface UserInfoPresenterContract extends Marker {
        /**
         * 保存用户信息
         * @param params 传入的参数
         */
        void saveUserInfo(Map<String, String> params);

        /**
         * 保存头像信息
         * @param params 传入的参数
         */
        void saveHeadImg(Map<String, String> params);
    }
}
