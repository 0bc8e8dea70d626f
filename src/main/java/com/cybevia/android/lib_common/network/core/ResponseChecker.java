/*
 * Decides whether a parsed ApiResponse counts as success by its business code. Code 1000, codes
 * 1001–1005 and code 1008 pass; any other code, or a null response, fails. For example 1003
 * passes, while 1006 and 1007 fail.
 */
package com.cybevia.android.lib_common.network.core;

import com.cybevia.android.lib_common.http.mode.ApiResponse;

/**
 * 统一响应校验
 */
public class ResponseChecker {

    /**
     * 响应码为1000或属于指定业务码时返回true
     */
    public static boolean isSuccess(ApiResponse response) {
        if (response == null) {
            return false;
        }
        return response.getCode() == ApiConstants.ResultCode.RESULT_1000 
                || isRetryableCode(response.getCode());
    }

    /**
     * 是否为1001~1005或1008业务码
     */
    private static boolean isRetryableCode(int code) {
        switch (code) {
            case ApiConstants.ResultCode.RESULT_1001:
            case ApiConstants.ResultCode.RESULT_1002:
            case ApiConstants.ResultCode.RESULT_1003:
            case ApiConstants.ResultCode.RESULT_1004:
            case ApiConstants.ResultCode.RESULT_1005:
            case ApiConstants.ResultCode.RESULT_1008:
                return true;
            default:
                return false;
        }
    }
}
