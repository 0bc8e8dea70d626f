/*
 * Horizontal rounded-bar progress view whose fill starts at the left edge and grows in proportion
 * to currentCount/maxCount. Colours, corner radius and the initial current and maximum counts come
 * from XML attributes, and the current count is clamped to the maximum. Afterwards, setters change
 * the same fields and each one triggers a redraw. onMeasure stores the bar size in width and
 * height, and onDraw uses those values for both the track and the fill.
 */
package com.cybevia.android.lib_common.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cybevia.android.lib_common.R;

/**
 * 描述：圆角矩形进度条
 */
public class SpringProgressView extends View {

    private int width;
    private int height;
    private float maxCount = 100L;
    private float currentCount;
    private int backgroundColor = Color.parseColor("#F7F7F7");
    private int progressColor = Color.parseColor("#FFC910");
    private int roundRadius;
    private Paint paint;

    public SpringProgressView(Context context) {
        this(context, null);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SpringProgressView, defStyleAttr, 0);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.SpringProgressView_progress_bg_color) {
                backgroundColor = typedArray.getColor(attr, backgroundColor);
            } else if (attr == R.styleable.SpringProgressView_progress_color) {
                progressColor = typedArray.getColor(attr, progressColor);
            } else if (attr == R.styleable.SpringProgressView_progress_round) {
                roundRadius = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.SpringProgressView_progress_current_count) {
                // Both counts are read as dimensions converted to whole pixels, not as plain
                // numbers.
                currentCount = typedArray.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.SpringProgressView_progress_max_count) {
                maxCount = typedArray.getDimensionPixelOffset(attr, 0);
            }
        }
        // The clamp runs after the loop because the maximum may come later in the array than the
        // current count.
        if (currentCount > maxCount) {
            currentCount = maxCount;
        }
        typedArray.recycle();
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public float getCurrentCount() {
        return currentCount;
    }

    public float getMaxCount() {
        return maxCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of 0 becomes half the height, giving pill-shaped ends. It stays at that value
        // for later draws.
        if(roundRadius == 0){
            roundRadius = height / 2;
        }
        //1。绘制背景矩形
        paint.setColor(backgroundColor);
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        //2。绘制进度矩形
        paint.setColor(progressColor);
        float ratio = currentCount / maxCount;
        // The fill is never narrower than the height, so its rounded ends stay whole. For example,
        // width 200, height 15 and ratio 0.05 give 10, which is raised to 15.
        float rectFWidth = (width * ratio) > height ? (width * ratio) : height;
        // At zero progress only the track is drawn. Otherwise the fill is anchored at x = 0 and
        // grows to the right.
        if (ratio != 0) {
            rectF = new RectF(0, 0, rectFWidth, height);
            canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED width gives 0, so the bar needs a bounded width to show.
        if (modeWidth == MeasureSpec.EXACTLY || modeWidth == MeasureSpec.AT_MOST) {
            width = sizeWidth;
        } else {
            width = 0;
        }
        // Only an EXACTLY height is used as given. Other modes get a fixed 15dp.
        if (modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.UNSPECIFIED) {
            height = toPx(15);
        } else {
            height = sizeHeight;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * px转换
     *
     * @return int
     */
    private int toPx(int value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. For example, 15 at density 1.5 gives 23.
        return (int) (value * density + 0.5f * (value >= 0 ? 1 : -1));
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressColor(String color) {
        // If parseColor throws on an unrecognised string, the field is never assigned and the
        // previous colour stays.
        this.progressColor = Color.parseColor(color);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setRound(int round) {
        // A value of 0 is replaced by half the height at the next draw.
        this.roundRadius = round;
        invalidate();
    }

    /**
     * 设置当前进度 会刷新界面
     */
    public void setCurrentCount(float count) {
        // Only values above maxCount are clamped, using the maxCount at the time of the call.
        // Negative counts pass through.
        this.currentCount = count > maxCount ? maxCount : count;
        invalidate();
    }

    /**
     * 设置最大进度
     *
     * @param progress 最大进度
     */
    public void setMaxCount(float progress) {
        // Does not re-clamp currentCount against the new maximum.
        this.maxCount = progress;
        invalidate();
    }

}
