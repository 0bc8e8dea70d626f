package com.cybevia.android.lib_common.config;

import android.graphics.Typeface;
import android.os.Environment;

public class AppConfig {
    /** Set by AppContext.init from assets/fonts/impact.ttf. */
    public static Typeface typeface;
    /** Where recordings are saved; ends with a separator. */
    public static String storageRootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.Record/";
}
