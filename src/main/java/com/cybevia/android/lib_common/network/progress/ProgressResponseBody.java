/*
 * Wraps a ResponseBody so that reading it reports download progress, as a whole percent, to the
 * ProgressListener registered under progressKey. The listener is looked up once, at construction.
 * source() wraps the body's source once and returns the same buffered source afterwards. Each read
 * recomputes the percent, notifies the listener only when the percent has changed, and drops the
 * listener once all bytes are read.
 */
package com.cybevia.android.lib_common.network.progress;

import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.http.interceptor.ProgressListenerRegistry;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private static final String TAG = "XGlide";
    
    private ResponseBody body;
    private String progressKey;
    
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(String progressKey, ResponseBody body) {
        this.body = body;
        this.progressKey = progressKey;
        // A key with no registered listener leaves listener null, and reading proceeds without
        // progress reports.
        this.listener = ProgressListenerRegistry.listeners.get(progressKey);
    }

    @Override
    public long contentLength() {
        return this.body.contentLength();
    }

    @Nullable @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
    	if (bufferedSource == null)
            bufferedSource = Okio.buffer(new ProgressSource(body.source()));
        return bufferedSource;
    }
    
    private class ProgressSource extends ForwardingSource {

    	long bytesRead = 0;
    	
        /**
         * Starts at 0, so the first report is the first non-zero percent.
         */
        int lastPercent;

        ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long read = super.read(sink, byteCount);
            long fullLength = body.contentLength();
            if (read == -1) { // this source is exhausted
            	bytesRead = fullLength;
            } else {
            	bytesRead += read;
            }
            // Example: 512 of 2048 bytes gives 25. With an unknown length (-1) the percent stays 0
            // until end of stream, then becomes 100.
            int percent = fullLength > 0 ? (int) (bytesRead * 100f / fullLength) : (read == -1 ? 100 : 0);
            if (listener != null  && percent != lastPercent) {
                listener.onProgress(percent);
            }
            //销毁监听者
            if (listener != null && bytesRead == fullLength) {
            	listener = null;
            }
            
            lastPercent = percent;
            return read;
        }
    }

}
