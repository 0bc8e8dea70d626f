/*
 * Receives upload byte counts with a percent, or an error code and message.
 */
package com.cybevia.android.lib_common.network.callback;

public interface ProgressCallback {

    void onProgress(long currentLength, long totalLength, float progress);
    
    void onError(int code, String msg);
}
