/*
 * Gives Releasable implementations a protected CompositeDisposable, created at construction, and a
 * released flag.
 */
package com.cybevia.android.lib_common.base;

import com.cybevia.android.lib_common.network.HttpManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * release cancels HttpManager requests, sets released, and disposes disposables.
 */
public class ReleasableBase implements Releasable {
    protected CompositeDisposable disposables;
    protected boolean released = false;

    public ReleasableBase() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void release() {
        HttpManager.cancelAll();
        released = true;
        // A disposed CompositeDisposable disposes anything added later at once, so subscriptions
        // added after release do not keep running.
        disposables.dispose();
    }
}
