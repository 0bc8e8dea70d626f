package com.cybevia.android.lib_common.network.request;

/** Fields added one by one with addParam, files with addFile; sent like UploadRequest. */
public class FormRequest extends UploadRequest {

    public FormRequest(String path) {
        super(path);
    }
}
