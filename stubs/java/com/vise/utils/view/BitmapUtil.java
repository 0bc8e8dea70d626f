// Stand-in for ViseUtils com.vise.utils.view.BitmapUtil (library not served; written from the callers).
package com.vise.utils.view;

import android.graphics.BitmapFactory;

public class BitmapUtil {
    /**
     * The largest power-of-two sample size that keeps both decoded sides at least reqWidth x
     * reqHeight, from the outWidth/outHeight a bounds-only decode left in options.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
