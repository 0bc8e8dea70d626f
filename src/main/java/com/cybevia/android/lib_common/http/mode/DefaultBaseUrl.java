package com.cybevia.android.lib_common.http.mode;

import com.cybevia.android.lib_common.app.UserPrefs;

/** Base URL used when none was configured: the one stored in the "url" preferences (or its default). */
public class DefaultBaseUrl {

    public static String get() {
        return UserPrefs.getInstance().getBaseUrl();
    }
}
