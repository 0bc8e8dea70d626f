/*
 * Holds the view a presenter serves: getView returns it between attachView and detachView and null
 * otherwise, and detaching also calls HttpManager.cancelAll.
 */
package com.cybevia.android.lib_common.base;

import com.cybevia.android.lib_common.network.HttpManager;

public class Presenter<V extends BaseView> {
    // 对应的View
    private V view;
    // 绑定View

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    // 解绑View，通常在onDestroy中调用
    public void detachView() {
        view = null;
        HttpManager.cancelAll();
    }
}
