package com.cybevia.android.lib_common.base;

import com.cybevia.android.lib_common.network.HttpManager;

/**
 * release cancels HttpManager requests, sets released, and calls a() on disposables.
 */
public class ReleasableBase implements Releasable {
    protected io.reactivex.a.b_2 disposables;
    protected boolean released = false;

    public ReleasableBase() {
        disposables = new io.reactivex.a.b_2();
    }

    @Override
    public void release() {
        HttpManager.cancelAll();
        released = true;
        disposables.a();
    }
}
