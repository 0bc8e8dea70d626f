/*
 * Draws a frame behind a TextView's text: a white rounded fill, then either a solid line above and
 * below the text or a rounded outline. It also draws two dashed guide lines, one at the baseline
 * and one halfway between the font top and the baseline. Each onDraw first shrinks the text size,
 * or narrows the horizontal padding, until the text fits an available width. It then paints the
 * frame before super.onDraw so the text sits on top. The frame width follows the measured text
 * unless a fixed line width is set.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.utils.ScreenUtils;

/**
 * 画线框的textView,线框跟着字体走，最大宽度等于一行中间的宽度，超过则自动缩放
 *
 */
public class BaseGridTextView extends AppCompatTextView {
    /**
     * Fixed frame width in px; -1, the attribute default, means the frame follows the text width.
     */
    private int lineWidth;
    private int circleColor;
    private int roundRadius;
    /**
     * CIRCLE_TYPE_LINES draws top and bottom lines; any other value draws a rounded outline.
     */
    private int circleType;
    /**
     * 1 sizes against half the screen width minus dp_180; other values use the view width.
     */
    private int maxWidthMode;
    private Paint fillPaint;
    private Paint strokePaint;

    private float halfWidthLeft;
    private float halfWidthRight;

    private Paint measurePaint;
    private float originalTextSize;
    private int availableWidth;
    /**
     * Smallest horizontal padding fitTextSize may fall back to instead of shrinking the text.
     */
    int paddingLimit;

    public static final int CIRCLE_TYPE_LINES = 0x01;
    public static final int CIRCLE_TYPE_ROUND = 0x02;


    public BaseGridTextView(Context context) {
        // This constructor reads no attributes, so circleType, lineWidth, maxWidthMode and
        // paddingLimit keep the Java default of 0. circleType 0 selects the rounded outline, and
        // lineWidth 0 gives half-widths of 0.
        super(context);
        initPaints();
    }

    public BaseGridTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseGridTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        paddingLimit = getResources().getDimensionPixelOffset(R.dimen.dp_26);
        initPaints();
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.BaseGridTextView, defStyleAttr, 0);
        circleType = ta.getInt(R.styleable.BaseGridTextView_circle_type, CIRCLE_TYPE_LINES);
        roundRadius = ta.getDimensionPixelSize(R.styleable.BaseGridTextView_round, 10);
        lineWidth = ta.getDimensionPixelSize(R.styleable.BaseGridTextView_base_grid_line_width, -1);
        maxWidthMode = ta.getInt(R.styleable.BaseGridTextView_max_width, 2);
        circleColor = ta.getColor(R.styleable.BaseGridTextView_bgtv_Color, getResources().getColor(R.color.color_BC92F2));
        ta.recycle();
    }

    private void initPaints() {
        strokePaint = new Paint();
        fillPaint = new Paint();
        // A copy of the text paint, so widths can be measured at trial sizes without touching the
        // view's own paint.
        measurePaint = new Paint(getPaint());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maxWidthMode == 1) {//根据屏幕大小均分
            availableWidth = ScreenUtils.getScreenWidth(getContext()) / 2 - getResources().getDimensionPixelOffset(R.dimen.dp_180);
        } else {//适配TextView大小
            availableWidth = getWidth();
        }
        if (availableWidth > 0) {
            // fitTextSize runs before drawBorder so the frame is sized from the adjusted text
            // size.
            fitTextSize(getText().toString(), availableWidth);
        }
        drawBorder(canvas);
        super.onDraw(canvas);
    }

    // 计算分割线
    private void drawBorder(Canvas canvas) {


        Paint.FontMetrics fonts = getPaint().getFontMetrics();
        float dis = (fonts.bottom - fonts.top) / 2 - fonts.bottom;
        // Places the baseline of vertically centred text: half the content height plus the offset
        // from the font box's middle to its baseline.
        float baseLineY = dis + (getHeight() - this.getPaddingBottom() - this.getPaddingTop()) / 2;

        float ascentPos = baseLineY + fonts.ascent;
        float descentPos = baseLineY + fonts.descent;
        float ascent2Pos = baseLineY + fonts.top;
        float descent2Pos = baseLineY + fonts.bottom;

        // Midway between the font top line and the baseline; the upper dashed line goes here.
        float baseLineYFirst = ascent2Pos + (baseLineY - ascent2Pos) / 2;
        float centerX = getWidth() / 2;//中间位置

        if (lineWidth == -1) {
            // Each half is half the text width plus the padding on that side. measurePaint is
            // created in initPaints and refreshed by fitTextSize.
            halfWidthLeft = getPaddingLeft() + measureTextWidth(getTextSize(), getText().toString()) / 2;
            halfWidthRight = getPaddingRight() + measureTextWidth(getTextSize(), getText().toString()) / 2;
        } else {
            // Integer division: a lineWidth of 101 gives 50 on each side.
            halfWidthLeft = lineWidth / 2;
            halfWidthRight = lineWidth / 2;
        }

        //填充颜色
        fillPaint.setColor(Color.WHITE);
        // The fill spans from the ascent line down to baseLineYFirst plus the ascent height minus
        // 2px, inset dp_3 on each side; the rounded outline uses the same rectangle.
        RectF rectFill = new RectF(centerX - halfWidthLeft + getResources().getDimension(R.dimen.dp_3),
                ascentPos,
                centerX + halfWidthRight - getResources().getDimension(R.dimen.dp_3),
                baseLineYFirst + baseLineY - ascentPos -2);
        canvas.drawRoundRect(rectFill, roundRadius, roundRadius, fillPaint);

        //绘制框框线条
        strokePaint.reset();
        // The reset above clears the dash effect and stroke style left from the previous draw, so
        // the frame lines come out solid.
        strokePaint.setColor(circleColor);
        strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_6));
        strokePaint.setAntiAlias(true);
        if (circleType == CIRCLE_TYPE_LINES) {
            canvas.drawLine(centerX - (halfWidthLeft), ascentPos, centerX + (halfWidthRight), ascentPos, strokePaint);//
            canvas.drawLine(centerX - (halfWidthLeft), baseLineYFirst + baseLineY - ascentPos - 2, centerX + (halfWidthRight), baseLineYFirst + baseLineY - ascentPos - 2, strokePaint);//

        } else {

            strokePaint.setStyle(Paint.Style.STROKE);

            RectF rect = new RectF(centerX - halfWidthLeft + getResources().getDimension(R.dimen.dp_3),
                    ascentPos,
                    centerX + halfWidthRight - getResources().getDimension(R.dimen.dp_3),
                    baseLineYFirst + baseLineY - ascentPos -2);
            canvas.drawRoundRect(rect, roundRadius, roundRadius, strokePaint);
        }

        //绘制虚线
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 5}, 2);
        // Dashes are 10px on, 5px off, with phase 2, drawn dp_1 wide in the same circleColor.
        strokePaint.setPathEffect(pathEffect);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_1));

        Path path = new Path();
        path.moveTo(centerX - halfWidthLeft, baseLineY);
        path.lineTo(centerX + halfWidthRight, baseLineY);

        path.moveTo(centerX - halfWidthLeft, baseLineYFirst);
        path.lineTo(centerX + halfWidthRight, baseLineYFirst);

        canvas.drawPath(path, strokePaint);
    }


    /**
     * Works from the current text size and the width left after paddings, drawable padding and the
     * bound widths of all compound drawables, then sets the resulting size in px.
     */
    private void fitTextSize(String text, int maxWidth) {
        if (maxWidth > 0) {
            originalTextSize = this.getTextSize();
            measurePaint = new Paint();
            measurePaint.set(this.getPaint());
            Drawable[] drawables = getCompoundDrawables();
            int drawableWidth = 0;
            for (int i = 0; i < drawables.length; i++) {
                if (null != drawables[i]) {
                    drawableWidth += drawables[i].getBounds().width();
                }
            }
            int available = maxWidth - this.getPaddingLeft() - this.getPaddingRight() - this.getCompoundDrawablePadding() - drawableWidth;
            float textWidth = measureTextWidth(originalTextSize, text);
            while (textWidth > available && originalTextSize > 0) {
                // If lowering the left padding to paddingLimit would cover the overflow, both side
                // paddings become paddingLimit and the size is kept. Example: available 220, text
                // 230, left padding 40, limit 26 gives 14 > 10, so only the padding changes. With
                // text 250 the overflow of 30 is too large, and the size drops 1px per pass.
                if (getPaddingLeft() - paddingLimit > textWidth - available) {
                    setPadding(paddingLimit,
                            getPaddingTop(),
                            paddingLimit,
                            getPaddingBottom());
                    break;
                }
                originalTextSize = originalTextSize - 1;
                measurePaint.setTextSize(originalTextSize);
                textWidth = measureTextWidth(originalTextSize, text);
            }
            // Applies the final size in px. This also runs when no shrinking was needed,
            // reapplying the current size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
    }

    /**
     * Changes measurePaint's text size as a side effect, so later measurements start from the last
     * size used.
     */
    private float measureTextWidth(float textSize, String text) {
        measurePaint.setTextSize(textSize);
        return measurePaint.measureText(text);
    }
}
