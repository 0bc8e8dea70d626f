/*
 * Receives download progress as a whole percent from ProgressResponseBody.
 */
package com.cybevia.android.lib_common.network.progress;

public interface ProgressListener {

    void onProgress(int progress);
}
