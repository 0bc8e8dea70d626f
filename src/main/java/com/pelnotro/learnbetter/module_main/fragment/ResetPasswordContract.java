package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 *
 * 重置密码契约
 *
 */

public class ResetPasswordContract {
    /**
     * 重置密码视图
     */
    public interface ResetPasswordView extends BaseView{
        /**
         * 短信验证码已获取
         * @param data 返回的数据
         */
        void onSmsCodeReceived(DataBean data);

        /**
         * 密码已被重置
         * @param result 处理的结果
         */
        void onPasswordReset(Object result);
    }

    /**
     * 重置密码模型
     */
    public interface ResetPasswordModel extends Releasable{
        /**
         * 请求短信验证码
         * @param params 传入的数据
         * @param callback 回调
         */
        void requestSmsCode(Map<String, String> params, HttpCallback<DataBean> callback);

        /**
         * 重置密码
         * @param params 传入的数据
         * @param callback 回调
         */
        void resetPassword(Map<String, String> params, HttpCallback<Object> callback);
    }

    /**
     * 重置密码展示者的契约
     */
    public interface ResetPasswordPresenterContract extends Marker{

        /**
         * 发送短信验证码
         * @param params 传入的参数
         */
        void sendSmsCode(Map<String, String> params);

        /**
         * 执行重置密码
         * @param params 传入的参数
         */
        void submitReset(Map<String, String> params);
    }
}
