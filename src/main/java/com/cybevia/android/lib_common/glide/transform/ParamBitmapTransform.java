package com.cybevia.android.lib_common.glide.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a centred square, rounds its corners by radius pixels and draws a white
 * border of borderWidth pixels. A radius of half the side or more gives a circle.
 */
public class ParamBitmapTransform extends BitmapTransformation {
    private static final String ID = "com.cybevia.android.lib_common.glide.transform.ParamBitmapTransform";

    private final int radius;
    private final int borderWidth;

    public ParamBitmapTransform(int radius, int borderWidth) {
        this.radius = radius;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float r = Math.min(radius, size / 2f);
        RectF rect = new RectF(0, 0, size, size);
        canvas.drawRoundRect(rect, r, r, paint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStrokeWidth(borderWidth);
            float half = borderWidth / 2f;
            canvas.drawRoundRect(new RectF(half, half, size - half, size - half), r, r, borderPaint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParamBitmapTransform)) return false;
        ParamBitmapTransform other = (ParamBitmapTransform) o;
        return other.radius == radius && other.borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * radius + borderWidth;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + borderWidth).getBytes(Charset.forName("UTF-8")));
    }
}
