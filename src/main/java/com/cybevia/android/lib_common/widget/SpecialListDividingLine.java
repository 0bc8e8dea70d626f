/*
 * Draws a fixed decorative header in blue shades: a trapezoid over the top 32dp that widens
 * downward, a rounded bar from 34dp to 54dp, and below that a trapezoid down to 202dp filled with
 * a vertical light-blue gradient. All geometry comes from dp dimen resources and the current view
 * width, and one Paint is reused and reset on each draw.
 */
package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.R;

public class SpecialListDividingLine extends View {
    private Paint paint = new Paint();


    public SpecialListDividingLine(Context context) {
        this(context, null);
    }

    public SpecialListDividingLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialListDividingLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
    }


    private int getDimenOffset(int resId) {
        // Returns the dimension converted to whole pixels, truncating any fraction.
        return getResources().getDimensionPixelOffset(resId);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the gradient shader set later in this method on the previous draw; without it the
        // first two shapes would also be drawn with the gradient.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FF54A4FB"));
        Path path = new Path();
        // Top edge is inset 200dp on each side and the bottom edge only 8dp, which gives the
        // downward-widening trapezoid.
        path.moveTo(getDimenOffset(R.dimen.dp_200), 0);
        path.lineTo(getWidth() - getDimenOffset(R.dimen.dp_200), 0);
        path.lineTo(getWidth() - getDimenOffset(R.dimen.dp_8), getDimenOffset(R.dimen.dp_32));
        path.lineTo(getDimenOffset(R.dimen.dp_8), getDimenOffset(R.dimen.dp_32));
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(Color.parseColor("#FF54A4FB"));
        RectF rect = new RectF(0, getDimenOffset(R.dimen.dp_34), getWidth(), getDimenOffset(R.dimen.dp_54));
        canvas.drawRoundRect(rect, getDimenOffset(R.dimen.dp_11), getDimenOffset(R.dimen.dp_11), paint);

        // Start and end x are equal, so the gradient runs vertically from y 0 to 148dp; CLAMP
        // paints everything below 148dp with the end colour, which covers the lower part of the
        // 54dp to 202dp shape.
        LinearGradient mLinearGradient = new LinearGradient(getWidth(), 0, getWidth(), getDimenOffset(R.dimen.dp_148), Color.parseColor("#FFB0D1F5"), Color.parseColor("#FFE1EFFE"), Shader.TileMode.CLAMP);
        paint.setShader(mLinearGradient);
        Path path2 = new Path();
        path2.moveTo(getDimenOffset(R.dimen.dp_62), getDimenOffset(R.dimen.dp_54));
        path2.lineTo(getWidth() - getDimenOffset(R.dimen.dp_62), getDimenOffset(R.dimen.dp_54));
        // The bottom insets differ (88dp on the right, 142dp on the left), so this trapezoid is
        // not symmetric.
        path2.lineTo(getWidth() - getDimenOffset(R.dimen.dp_88), getDimenOffset(R.dimen.dp_202));
        path2.lineTo(getDimenOffset(R.dimen.dp_142), getDimenOffset(R.dimen.dp_202));
        path2.close();
        canvas.drawPath(path2, paint);
    }
}
