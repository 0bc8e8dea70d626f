/*
 * Forwards an error from the main-thread progress stream to the body's ProgressCallback, as code
 * -1 with the throwable's message.
 */
package com.cybevia.android.lib_common.network.progress;

import io.reactivex.functions.Consumer;

class UploadErrorConsumer implements Consumer<Throwable> {
    final ProgressRequestBody.ProgressSink sink;

    UploadErrorConsumer(ProgressRequestBody.ProgressSink sink) {
        this.sink = sink;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        sink.outer.listener.onError(-1, t.getMessage());
    }
}
