/*
 * Horizontal rounded-bar progress view whose fill is anchored to the right edge and grows
 * leftwards as currentCount/maxCount rises. Colours and corner radius come from XML attributes.
 * onMeasure stores the bar size in width and height, and onDraw uses those values instead of
 * getWidth/getHeight. While currentCount is at most flashSeconds*1000, the fill alternates between
 * two flash colours. A counter that advances once per draw drives the alternation, so the flashing
 * only moves forward when something triggers a redraw.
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
public class OralProgressView extends View {

    private int width;
    private int height;
    private float maxCount = 100L;
    private float currentCount;
    private int backgroundColor = Color.parseColor("#FFE8F9FF");
    private int progressColor = Color.parseColor("#FF27C1FB");
    private int roundRadius;
    private Paint paint;
    /**
     * Position in the flash cycle. Values 0 to 29 draw the first flash colour and 30 to 60 draw
     * the second. At 61 the counter resets to 0, and that single draw keeps progressColor.
     */
    private int flashCounter = 0;
    private int[] flashColors = new int[]{Color.parseColor("#FFFFC3BF"), Color.parseColor("#FFFF6565")};
    private int flashSeconds = 5; // 进度不超过 flashSeconds * 1000 时闪烁
    private int flashStep = 3; // 每种闪烁颜色持续的绘制次数基数

    public OralProgressView(Context context) {
        this(context, null);
    }

    public OralProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OralProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.OralProgressView, defStyleAttr, 0);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.OralProgressView_oral_bg_color) {
                backgroundColor = typedArray.getColor(attr, backgroundColor);
            } else if (attr == R.styleable.OralProgressView_oral_progress_color) {
                progressColor = typedArray.getColor(attr, progressColor);
            } else if (attr == R.styleable.OralProgressView_oral_progress_round) {
                roundRadius = typedArray.getDimensionPixelSize(attr, 0);
            }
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
        // A radius of 0, whether unset or given by the attribute, becomes half the height, which
        // gives pill-shaped ends. Once assigned here it is kept for later draws, even if the
        // height changes.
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
        // The fill is never narrower than the height, so its rounded ends stay whole at small
        // ratios. For example, width 300, height 20 and ratio 0.05 give 15, which is raised to 20.
        float rectFWidth = (width * ratio) > height ? (width * ratio) : height;
        // Left edge of the fill, which always ends at the right edge. For example, width 300 and
        // ratio 0.5 give start 150.
        float start = width - rectFWidth;
        // At zero progress only the background track is drawn.
        if (ratio != 0) {
            // The threshold is in count units: 5000 with the default flashSeconds, whatever
            // maxCount is. With the default maxCount of 100, any non-zero progress is at or below
            // 5000 and therefore flashes.
            if (currentCount <= flashSeconds * 1000) {
                rectF = new RectF(start, 0, width, height);
                if (flashCounter < flashStep * 10 && flashCounter >= 0) {
                    flashCounter++;
                    paint.setColor(flashColors[0]);
                } else if (flashCounter <= flashStep * 20) {
                    flashCounter++;
                    paint.setColor(flashColors[1]);
                } else {
                    flashCounter = 0;
                }
                canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);
            } else {
                paint.setColor(progressColor);
                rectF = new RectF(start, 0, width, height);
                canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);
            }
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
        // Only an EXACTLY height is used as given. AT_MOST and UNSPECIFIED both get a fixed 15dp.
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
        // Rounds half away from zero. For example, 15 at density 1.5 gives 22.5 + 0.5, which
        // becomes 23.
        return (int) (value * density + 0.5f * (value >= 0 ? 1 : -1));
    }

    /**
     * 设置当前进度 会刷新界面
     */
    public void setCurrentCount(float count) {
        // Only values above maxCount are clamped; negative counts pass through. The clamp uses
        // maxCount as it is at the time of this call.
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
