/*
 * Replacement span that draws its text with a horizontal linear gradient from startColor to
 * endColor, repeating every gradientLength pixels. It reports the text's own width and the paint's
 * font metrics, so layout places it like plain text.
 */
package com.cybevia.android.lib_common.widget.expandtext;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GradientTextSpan extends ReplacementSpan {
    private int startColor;
    private int endColor;
    private float gradientLength;
    private int textWidth;

    public GradientTextSpan(int startColor, int endColor, float gradientLength) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradientLength = gradientLength;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The gradient starts at canvas x 0, not at the span's x, and REPEAT tiles it. With a
        // length of 100, a span drawn at x 150 starts halfway through a cycle.
        LinearGradient shader = new LinearGradient(0, 0, gradientLength, 0, startColor, endColor, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        textWidth = (int) paint.measureText(text, start, end);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // fm is null when the caller needs only the width. When it is given, line metrics are
        // copied from the paint so the line height stays as for unstyled text.
        if (fm != null) {
            fm.top = metricsInt.top;
            fm.ascent = metricsInt.ascent;
            fm.descent = metricsInt.descent;
            fm.bottom = metricsInt.bottom;
        }
        return textWidth;
    }
}
