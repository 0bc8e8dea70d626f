package com.cybevia.android.lib_common.http.exception;

/**
 * A failed request: the server's business code with its message, or a transport or parse failure
 * wrapped with a code (BaseObserver uses 5001).
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable.getMessage(), throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
