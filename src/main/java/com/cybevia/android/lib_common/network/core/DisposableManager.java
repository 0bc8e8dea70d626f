/*
 * Keeps one process-wide map from caller-chosen tags to RxJava Disposables, so work can be
 * cancelled per tag or all at once; HttpManager forwards its put, disposeByTag and cancelAll calls
 * here.
 */
package com.cybevia.android.lib_common.network.core;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.ConcurrentHashMap;

public class DisposableManager {
    private static DisposableManager instance;
    private ConcurrentHashMap<Object, Disposable> disposables = new ConcurrentHashMap<>();

    private DisposableManager() {
    }

    public static DisposableManager getInstance() {
        if (instance == null) {
            synchronized (DisposableManager.class) {
                if (instance == null) {
                    instance = new DisposableManager();
                }
            }
        }
        return instance;
    }

    /**
     * ConcurrentHashMap rejects a null tag or disposable with NullPointerException. A second put
     * under the same tag replaces the entry without disposing the old one.
     */
    public void put(Object tag,Disposable disposable) {
        disposables.put(tag,disposable);
    }

    /**
     * Forgets every entry without disposing any of them.
     */
    public void clear() {
        if (disposables.isEmpty()) return;
        disposables.clear();
    }
    
    public  void dispose(Object tag) {
        if (disposables.isEmpty()) return;
        Disposable disposable = disposables.get(tag);
        if (disposable == null) return;
        // An entry that is already disposed is left in the map; only remove(tag) or clear take it
        // out.
        if (!disposable.isDisposed()) {
            disposable.dispose();
            disposables.remove(tag);
        }
    }

    public void disposeAll() {
        if (disposables.isEmpty()) return;
        // The key view of a ConcurrentHashMap tolerates removal during iteration, so dispose(tag) can
        // remove entries inside this loop.
        for (Object tag : disposables.keySet()) {
            dispose(tag);
        }
    }

    public void remove(Object tag) {
        if (disposables.isEmpty()) return;
        disposables.remove(tag);
    }
}
