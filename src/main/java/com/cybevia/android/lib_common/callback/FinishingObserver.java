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
        // Passes the data that onNext kept, once more, after any success call from onNext.
        callback.onSuccess(data);
    }
}
