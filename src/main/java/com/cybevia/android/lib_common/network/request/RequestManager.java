package com.cybevia.android.lib_common.network.request;

import com.cybevia.android.lib_common.network.core.DisposableManager;

/** Running requests, as a whole. */
public class RequestManager {
    private static final RequestManager instance = new RequestManager();

    public static RequestManager getInstance() {
        return instance;
    }

    /** Cancels every running request and forgets them all. */
    public void reset() {
        DisposableManager.getInstance().disposeAll();
        DisposableManager.getInstance().clear();
    }
}
