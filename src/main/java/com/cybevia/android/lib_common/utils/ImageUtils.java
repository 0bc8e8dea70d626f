package com.cybevia.android.lib_common.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images are kept as PNG under getStoragePath() + "photo/".
 */
public class ImageUtils {
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/zjx/";
    }

    public static void ensureStorageDir() {
        new File(getStoragePath() + "photo").mkdirs();
    }

    /** Saves bitmap as photo/name.png. */
    public static boolean saveBitmap(Bitmap bitmap, String name) {
        ensureStorageDir();
        try (FileOutputStream out = new FileOutputStream(getStoragePath() + "photo/" + name + ".png")) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.error("save bitmap failed", e);
            return false;
        }
    }
}
