/*
 * Animates a pulsing filled circle at the view centre whose radius grows by step pixels per frame,
 * each frame scheduled 90ms after the last draw. waves holds the growth offsets; once the newest
 * passes maxRadius a fresh 0 is added and the oldest removed, so after the first cycle the list
 * holds one offset again. With step 3px and maxRadius 30px the circle is drawn at radius plus 0, 3
 * and so on up to 30, then restarts.
 */
package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.R;

import java.util.ArrayList;
import java.util.List;

public class SpreadView extends View {
    private float centerX, centerY;
    private Paint paint;
    private List<Integer> waves = new ArrayList<>();
    private int radius;
    /**
     * Calling getResources() in a field initializer works because initializers run after the View
     * super constructor has set the context.
     */
    private int step = getResources().getDimensionPixelOffset(R.dimen.dp_1);
    private int maxRadius = getResources().getDimensionPixelOffset(R.dimen.dp_10);
    private int delayMillis = 90;

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Seeds one offset so onDraw always has a last element to read.
        waves.add(0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color_70F5BE42));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < waves.size(); i++) {
            int w = waves.get(i);
            canvas.drawCircle(centerX, centerY, radius + w, paint);
            waves.set(i, w + step);
        }

        // Adds a fresh 0 once the newest offset exceeds maxRadius, for example when 30 has become
        // 33.
        if (waves.get(waves.size() - 1) > maxRadius)
            waves.add(0);

        // Removes the oldest offset, so the list never holds more than one wave at the end of a
        // draw.
        if (waves.size() >= 2)
            waves.remove(0);


        // Schedules the next frame itself, so the animation continues for as long as the view
        // keeps being drawn.
        postInvalidateDelayed(delayMillis);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // The base radius keeps the largest circle, at radius + maxRadius, within half the height,
        // e.g. h 100 and maxRadius 30 give radius 20 and circles from 20 to 50.
        radius = h / 2 - maxRadius;
    }
}
