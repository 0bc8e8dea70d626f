/*
 * Draws a square ring progress indicator: a full light-grey track circle, with a round-capped
 * coloured arc on top whose sweep is current/maxProgress of 360 degrees. Stroke width, colour and
 * a start position code come from XML attributes in the constructor, and the code is turned into a
 * start angle. Progress is set either directly through setCurrent or by startAnimation. In the
 * animated case, AnimUpdateListener feeds each frame back through setCurrent and on to the
 * optional OnAnimProgressListener, using lastValue to skip repeated values.
 */
package com.cybevia.android.lib_common.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.R;

/**
 * 描述：普通环形进度 无渐变
 */
public class NormalCircleProgressView extends View {

    private long maxProgress = 100;
    private float strokeWidth;
    private int startLocation;
    private int progressColor = Color.RED;
    private float startAngle;
    private Paint backgroundPaint;
    private Paint progressPaint;
    private long current;
    private ValueAnimator animator;
    /**
     * Last value delivered by AnimUpdateListener. It starts at -1 so that the first frame value of
     * 0 is not skipped. startAnimation does not reset it.
     */
    int lastValue = -1;

    public long getCurrent() {
        return current;
    }

    public long getMaxProgress() {
        return maxProgress;
    }

    OnAnimProgressListener listener;

    public void setOnAnimProgressListener(OnAnimProgressListener listener) {
        this.listener = listener;
    }

    public NormalCircleProgressView(Context context) {
        this(context, null);
    }

    public NormalCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalCircleProgressView);
        // The start position code defaults to 1, which gives a start angle of -180 degrees.
        startLocation = typedArray.getInt(R.styleable.NormalCircleProgressView_circle_location_start, 1);
        // The default stroke width is 4dp in pixels, for example 4 × 2.75 density = 11 px.
        strokeWidth = typedArray.getDimension(R.styleable.NormalCircleProgressView_circle_progress_width, dpToPx(context, 4));
        progressColor = typedArray.getColor(R.styleable.NormalCircleProgressView_circle_progress_color, progressColor);
        typedArray.recycle();
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.parseColor("#eaecf0"));
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Codes 1 to 4 give -180, -90, 0 and 90 degrees. Canvas angles start at 3 o'clock and run
        // clockwise, so code 1 starts at 9 o'clock and code 2 at 12 o'clock. Any other code leaves
        // startAngle at 0.
        if (startLocation == 1) {
            startAngle = -180;
        } else if (startLocation == 2) {
            startAngle = -90;
        } else if (startLocation == 3) {
            startAngle = 0;
        } else if (startLocation == 4) {
            startAngle = 90;
        }
    }

    /**
     * 开启动画
     *
     * @param end      最终值
     * @param duration 动画执行时间
     */
    public void startAnimation(int end, int duration) {
        // Any running animator is cancelled first, so two animators never drive setCurrent at the
        // same time.
        cancelAnimation();
        // The animation always runs up from 0, not from the current value, and advances linearly
        // over duration milliseconds.
        animator = ValueAnimator.ofInt(0, end);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimUpdateListener(this));
        animator.start();
    }

    /**
     * 停止当前动画
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke width on every side. The stroke is centred on the
        // path, so this keeps the ring inside the view bounds.
        RectF oval = new RectF(strokeWidth / 2, strokeWidth / 2, this.getWidth() - strokeWidth / 2, this.getHeight() - strokeWidth / 2);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // The arithmetic is long-based: 360*current is divided before the float cast, so the sweep
        // is truncated to whole degrees. For example, current 1 and max 7 gives 51 degrees.
        // maxProgress must be non-zero here.
        float sweepAngle = (float) (360 * current / maxProgress);
        canvas.drawArc(oval, startAngle, sweepAngle, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The smaller offered size is used for both sides, so the view is always square. The spec
        // modes are ignored.
        int size = (width >= height) ? height : width;
        this.setMeasuredDimension(size, size);
    }

    /**
     * 设置当前进度 会刷新界面
     */
    public void setCurrent(long current) {
        this.current = current;
        invalidate();
    }

    /**
     * 设置最大进度
     *
     * @param maxProgress 最大进度
     */
    public void setMaxProgress(long maxProgress) {
        // This does not invalidate, so the new maximum shows only on the next redraw, for example
        // after the next setCurrent.
        this.maxProgress = maxProgress;
    }

    public interface OnAnimProgressListener {
        void onProgress(int value);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. For example, 4dp at density
        // 2.625 gives 10.5 + 0.5, which becomes 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
