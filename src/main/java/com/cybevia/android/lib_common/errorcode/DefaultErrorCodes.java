/*
 * Supplies a fixed code for each error category of ErrorCodes; every int getter returns a constant
 * between 1000 and 1008.
 */
package com.cybevia.android.lib_common.errorcode;

import java.util.List;

public class DefaultErrorCodes implements ErrorCodes {
    @Override
    public int getServerErrorCode() {
        return 1004;
    }

    @Override
    public List<Integer> getIgnoredCodes() {
        // Returns null rather than an empty list, so code that reads the ignored codes needs a
        // null check.
        return null;
    }

    @Override
    public int getNetworkErrorCode() {
        return 1000;
    }

    @Override
    public int getParseErrorCode() {
        return 1005;
    }

    @Override
    public int getAuthErrorCode() {
        return 1001;
    }

    @Override
    public int getTimeoutCode() {
        return 1003;
    }

    @Override
    public int getUnknownErrorCode() {
        return 1008;
    }

    @Override
    public int getCancelCode() {
        return 1002;
    }
}
