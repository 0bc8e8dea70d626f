package com.cybevia.android.lib_common.http.mode;

import com.google.gson.Gson;

/** One shared Gson for request bodies and response parsing. */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
