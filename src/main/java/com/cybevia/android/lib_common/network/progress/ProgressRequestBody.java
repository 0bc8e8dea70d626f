/*
 * Wraps a RequestBody so that the bytes passing to the network are counted and reported to a
 * ProgressCallback on the Android main thread. writeTo puts a ProgressSink between the delegate
 * and OkHttp's sink, and each write adds to the sink's counter. At most every 100 ms, or on the
 * first or final write, the sink emits an item whose consumers read its counters.
 */
package com.cybevia.android.lib_common.network.progress;

import androidx.annotation.NonNull;

import com.cybevia.android.lib_common.network.callback.ProgressCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

	private RequestBody delegate;
	/**
	 * Shared by every ProgressSink of this body, so throttling carries over across repeated
	 * writeTo calls.
	 */
	private long lastUpdate;

	ProgressCallback listener;

	public ProgressRequestBody(RequestBody delegate, ProgressCallback listener) {
		this.delegate = delegate;
		this.listener = listener;
		// Both arguments are required; a null for either throws NullPointerException.
		if (delegate == null || listener == null) {
			throw new NullPointerException("this requestBody and callback must not null.");
		}
	}

	@Override
	public long contentLength() {
		try {
			return delegate.contentLength();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// -1 is OkHttp's value for an unknown length and is also returned when the delegate's
		// length lookup throws.
		return -1;
	}

	@Override
	public MediaType contentType() {
		return delegate.contentType();
	}

	@Override
	public void writeTo(@NonNull BufferedSink sink) throws IOException {
		BufferedSink bufferedSink = Okio.buffer(new ProgressSink(sink));
		delegate.writeTo(bufferedSink);
		// Without this flush, bytes still held in the buffer would not pass through ProgressSink,
		// and the final update would be missed.
		bufferedSink.flush();
	}

	final class ProgressSink extends ForwardingSink {
		// enclosing body, read by the progress consumers
		final ProgressRequestBody outer = ProgressRequestBody.this;
		long bytesWritten = 0;
		long totalBytes = 0;

		public ProgressSink(Sink delegate) {
			super(delegate);
		}

		@Override public void write(@NonNull Buffer source, long byteCount) throws IOException {
			super.write(source, byteCount);
			bytesWritten += byteCount;
			// The total is fetched on the first write. A length of -1 is kept, so the completion
			// check never matches and the reported percent stays 0.
			if (totalBytes == 0) {
				totalBytes = contentLength();
			}
			long now = System.currentTimeMillis();
			if(now - lastUpdate >= 100
					|| lastUpdate == 0
					|| bytesWritten == totalBytes) {//间隔不少于100ms、第一次执行或者写入完毕时更新界面
				lastUpdate = now;
				Observable.just(bytesWritten)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new UploadProgressConsumer(this), new UploadErrorConsumer(this));
			}
		}
	}
}
