package com.cybevia.android.lib_common.utils;

import android.content.Context;

public class PreferenceStore extends SharedPreferencesHelper {
    public PreferenceStore(Context context, String fileName) {
        super(context, fileName);
    }
}
