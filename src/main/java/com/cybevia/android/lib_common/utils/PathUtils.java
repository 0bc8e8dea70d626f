package com.cybevia.android.lib_common.utils;

import android.graphics.Bitmap;

public class PathUtils {
    private static final PathUtils INSTANCE = new PathUtils();

    public static PathUtils getInstance() {
        return INSTANCE;
    }

    public static String getBasePath() {
        return ImageUtils.getStoragePath();
    }

    public boolean saveBitmap(Bitmap bitmap, String name) {
        return ImageUtils.saveBitmap(bitmap, name);
    }
}
