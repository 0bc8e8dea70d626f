package com.cybevia.android.lib_common.http.interceptor;

import com.cybevia.android.lib_common.network.callback.ProgressCallback;
import com.cybevia.android.lib_common.network.progress.ProgressRequestBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Reports the upload progress of a request body to the callback. */
public class ProgressInterceptor implements Interceptor {
    private final ProgressCallback callback;

    public ProgressInterceptor(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .method(request.method(), new ProgressRequestBody(request.body(), callback))
                .build());
    }
}
