package com.cybevia.android.lib_common.http.mode;

/**
 * The server's envelope {code, message, data}, with data already parsed into the callback's type.
 */
public class ApiResponse {
    private final int code;
    private final String message;
    private final Object data;

    public ApiResponse(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
