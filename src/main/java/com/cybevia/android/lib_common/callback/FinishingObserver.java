package com.cybevia.android.lib_common.callback;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/** 结束观察者 */
public class FinishingObserver<T> extends ResultObserver<T> {

    public FinishingObserver(HttpCallback<T> callback) {
        super(callback);
    }


    @Override
    public void onComplete() {
        super.onComplete();
        // Passes data, which nothing in these observers assigns, so this success call comes after
        // any from onNext.
        callback.onSuccess(data);
    }
}
