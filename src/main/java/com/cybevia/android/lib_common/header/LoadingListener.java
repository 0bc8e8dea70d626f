/*
 * Two no-argument hooks that mark when a load starts and when it ends.
 */
package com.cybevia.android.lib_common.header;

/**
 * 加载监听
 */

public interface LoadingListener {
    void onStart();

    void onEnd();
}
