/*
 * Reports upload progress to the body's ProgressCallback on the main thread. It reads the sink's
 * counters at the moment it runs, so they may be ahead of the emitted value.
 */
package com.cybevia.android.lib_common.network.progress;

import com.cybevia.android.lib_common.utils.Logger;

import io.reactivex.functions.Consumer;

class UploadProgressConsumer implements Consumer<Long> {
    final ProgressRequestBody.ProgressSink sink;

    UploadProgressConsumer(ProgressRequestBody.ProgressSink sink) {
        this.sink = sink;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        Logger.verbose("upload progress currentLength:" + sink.bytesWritten + ",totalLength:" + sink.totalBytes);
        // The percent is a float: 250 of 1000 bytes gives 25.0, and a total of 0 or less gives 0.
        sink.outer.listener.onProgress(sink.bytesWritten, sink.totalBytes,
        		sink.totalBytes > 0 ? sink.bytesWritten * 100f / sink.totalBytes : 0);
    }
}
