package com.cybevia.android.lib_common.network.request;

import com.cybevia.android.lib_common.network.service.HttpService;
import com.cybevia.android.lib_common.request.ApiResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** Multipart POST to path: each param as a text part, each file as a file part under its name. */
public class UploadRequest extends ApiResult<UploadRequest> {
    private final List<MultipartBody.Part> fileParts = new ArrayList<>();

    public UploadRequest(String path) {
        super(path);
    }

    public UploadRequest addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public UploadRequest addFile(String name, File file) {
        fileParts.add(MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        return this;
    }

    /** Connect, read and write timeout, in seconds. */
    public UploadRequest timeout(int seconds) {
        return setConnectTimeout(seconds * 1000).setReadTimeout(seconds * 1000).setWriteTimeout(seconds * 1000);
    }

    @Override
    protected Observable<ResponseBody> call(HttpService service) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), param.getValue()));
        }
        parts.addAll(fileParts);
        return service.uploadMultipart(path, parts);
    }
}
