/*
 * Declares the callbacks a presenter's view implements to show messages, errors, results and a
 * loading state.
 */
package com.cybevia.android.lib_common.base;

public interface BaseView {

    /**
     * Message提示
     *
     * @param msg
     */
    void showMessage(int errorCode, String msg);

    void showThrowable(Throwable throwable);

    void onResult(boolean result, String desc);

    /**
     * 数据加载中
     */
    void showLoading();


    /**
     * 隐藏加载显示
     */
    void hideLoading();
}
