package com.cybevia.android.lib_common.errorcode;

import java.util.List;

/**
 * The error codes the network layer reports, with the codes that are not shown to the user.
 */
public interface ErrorCodes {
    int getServerErrorCode();

    List<Integer> getIgnoredCodes();

    int getNetworkErrorCode();

    int getParseErrorCode();

    int getAuthErrorCode();

    int getTimeoutCode();

    int getUnknownErrorCode();

    int getCancelCode();
}
