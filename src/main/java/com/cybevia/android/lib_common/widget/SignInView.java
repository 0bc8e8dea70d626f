/*
 * Draws a sign-in progress card: a white rounded background, a rounded track from 100dp in from
 * the left to 100dp before the right edge, a fill sized by currentDay/maxDay, and one status icon
 * with a "N天" label per DataListBean, placed along the track by its day value. Attributes are read
 * once in the constructor, and each setter stores its value and calls invalidate so the next draw
 * uses it. Every draw that has data rebuilds clickAreas from the icons it places. onTouchEvent
 * then tests the ACTION_UP point against those rectangles and reports the matching index to the
 * OnItemSelectListener.
 */
package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SignInView extends View {

    private Context context;
    private Paint paint, textPaint;
    private int width, height;
    private int progressColor;//已签进度色
    private int bgColor;//背景色
    /**
     * Held as float so currentDay / maxDay divides in floating point, e.g. 3 / 7 gives about 0.43
     * rather than 0.
     */
    private float currentDay;//当前天
    private float maxDay = 100;//最大天数
    private Bitmap disOpenImgBitmap;
    private Bitmap openImgBitmap;
    private Bitmap clickOpenImgBitmap;
    /**
     * A value of 0 means "derive it": the first drawContent sets it to height / 16 and keeps that
     * value on later draws.
     */
    private int progressRound;//进度半径
    private float bottomTextSize;
    /**
     * Holds one rectangle per icon drawn at a nonzero day, in data order, so an index here can
     * differ from the data index when an earlier item has day 0.
     */
    private List<ClickArea> clickAreas = new ArrayList<>();
    private List<DataListBean> data;
    private OnItemSelectListener onItemSelectListener;

    public SignInView(Context context) {
        this(context, null);
    }

    public SignInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SignInView, defStyleAttr, 0);
        readAttributes(a);//取自定义属性值
        // Runs after readAttributes because textPaint takes its size from bottomTextSize, which
        // readAttributes sets.
        initPaints(context);//初始化画笔
        a.recycle();
    }

    private void initPaints(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#FF073C50"));
        textPaint.setTextSize(bottomTextSize);


    }

    //定义的自定义属性，在这里获得值
    private void readAttributes(TypedArray a) {
        progressColor = a.getColor(R.styleable.SignInView_sign_progress_color, Color.WHITE);
        currentDay = a.getInt(R.styleable.SignInView_sign_progress_current_count, 0);
        maxDay = a.getInt(R.styleable.SignInView_sign_progress_max_count, (int) maxDay);
        bgColor = a.getColor(R.styleable.SignInView_sign_bg_color, Color.WHITE);
        progressRound = a.getDimensionPixelSize(R.styleable.SignInView_sign_progress_round, 0);
        // Already in pixels; falls back to the sp_36 dimen when the attribute is absent.
        bottomTextSize = a.getDimensionPixelSize(R.styleable.SignInView_sign_bottom_text_size, getResources().getDimensionPixelSize(R.dimen.sp_36));
        // Each bitmap is decoded once here at full size; drawDay makes a scaled copy from it on
        // every draw.
        disOpenImgBitmap = BitmapFactory.decodeResource(getResources(), a.getResourceId(R.styleable.SignInView_sign_dis_open_img, 0));
        openImgBitmap = BitmapFactory.decodeResource(getResources(), a.getResourceId(R.styleable.SignInView_sign_open_img, 0));
        clickOpenImgBitmap = BitmapFactory.decodeResource(getResources(), a.getResourceId(R.styleable.SignInView_sign_click_open_img, 0));

    }

    //Dp转Px
    private int dpToPx(int w) {
        float density = getContext().getResources().getDisplayMetrics().density;
        if (w >= 0) {
            // Rounds half away from zero, e.g. 3dp at density 1.5 gives 4.5 + 0.5 = 5 and -3dp
            // gives -4.5 - 0.5 = -5.
            return (int) (w * density + 0.5f);
        }
        return (int) (w * density - 0.5f);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width takes the given size for both exact and at-most specs, so wrap_content fills the
        // available width; UNSPECIFIED gives 0.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {//确定大小
            width = widthSize;
        } else {
            width = 0;
        }
        // wrap_content or unspecified height falls back to 270dp.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {//wrap_content或unknow-不确定大小
            height = dpToPx(270);
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }


    //画布内容
    private void drawContent(Canvas canvas) {
        // Layout is in eighths of the height, e.g. height 810 gives dimens 101 and a track top at
        // barHeight 303; the track itself is a fixed 30dp tall.
        int dimens = height / 8;
        int barHeight = 3 * dimens;
        int barWidth = width - dpToPx(100);
        if (progressRound == 0)
            progressRound = dimens / 2;

        //draw bg
        paint.setColor(bgColor);

        RectF rectFF = new RectF(0, 0, width, height);
        Paint p = new Paint();
        p.setAntiAlias(true);// 设置画笔的锯齿效果
        // 画布背景为白色
        p.setColor(Color.parseColor("#FFFFFFFF"));
        // The white card is drawn with its own Paint on every pass and does not use bgColor, which
        // only colours the track.
        canvas.drawRoundRect(rectFF, getResources().getDimensionPixelOffset(R.dimen.dp_26), getResources().getDimensionPixelOffset(R.dimen.dp_26), p);

        RectF rectF = new RectF(dpToPx(100), barHeight, barWidth, barHeight + dpToPx(30));
        canvas.drawRoundRect(rectF, progressRound, progressRound, paint);

        //draw solid
        paint.setColor(progressColor);

        float d = currentDay / maxDay;

        // The fill never gets narrower than barHeight pixels, e.g. a 600px usable track at d 0.1
        // gives 60, which is raised to barHeight, say 303.
        float progressWith = (barWidth - dpToPx(100)) * d;
        if (progressWith > barHeight)
            progressWith = (barWidth - dpToPx(100)) * d;
        else
            progressWith = barHeight;

        //当没进度时，进度的宽长为0，这时不用画
        if (d != 0) {
            RectF rectF1 = new RectF(dpToPx(100), barHeight, progressWith + dpToPx(100), barHeight + dpToPx(30));
            canvas.drawRoundRect(rectF1, progressRound, progressRound, paint);
        }

        if (data == null || data.size() == 0) {
            return;
        }
        clickAreas.clear();
        for (int i = 0; i < data.size(); i++) {
            // The 100 passed here is in dp and must match the 100dp track start used above so
            // icons line up with the fill.
            drawDay(canvas, 100, barHeight, barWidth, data.get(i));
        }
    }


    //画每天的签到
    private void drawDay(Canvas canvas, int beginPadding, int barHeight, int barWidth, DataListBean day) {
        // Horizontal label offset in dp from the icon's left edge; single-digit days use 10
        // instead of 3 to shift the shorter text right.
        int pad = 3;
        Matrix matrix = new Matrix();
        // Icons are drawn at 60% of the decoded bitmap size, producing a new scaled bitmap per
        // item per draw.
        matrix.postScale(0.6f, 0.6f);//长和宽放大缩小的比例
        Bitmap bmp = null;
        // Status 1 and 4 share the dis-open image, 2 uses the click image and 3 the open image.
        if (day.getAward_status() == 1) {
            bmp = Bitmap.createBitmap(disOpenImgBitmap, 0, 0, disOpenImgBitmap.getWidth(), disOpenImgBitmap.getHeight(), matrix, true);
        } else if (day.getAward_status() == 2) {
            bmp = Bitmap.createBitmap(clickOpenImgBitmap, 0, 0, clickOpenImgBitmap.getWidth(), clickOpenImgBitmap.getHeight(), matrix, true);
        } else if (day.getAward_status() == 3) {
            bmp = Bitmap.createBitmap(openImgBitmap, 0, 0, openImgBitmap.getWidth(), openImgBitmap.getHeight(), matrix, true);
        } else if (day.getAward_status() == 4) {
            bmp = Bitmap.createBitmap(disOpenImgBitmap, 0, 0, disOpenImgBitmap.getWidth(), disOpenImgBitmap.getHeight(), matrix, true);
        }

        // Same formula as the fill width in drawContent, so a day equal to currentDay puts its
        // icon at the end of the fill.
        float d = day.getDay() / maxDay;
        float progressWith = (barWidth - dpToPx(beginPadding)) * d;
        if (progressWith > barHeight)
            progressWith = (barWidth - dpToPx(beginPadding)) * d;
        else
            progressWith = barHeight;
        float iconX = progressWith + dpToPx(beginPadding);
        if (day.getDay() <= 9) {
            pad = 10;
        }
        //天数不为0时按进度位置画并记录点击区域，否则画在进度条起点
        if (d != 0) {
            // The icon's left edge sits a quarter of its width left of iconX, and it is centred
            // vertically on the track's top edge.
            canvas.drawBitmap(bmp, iconX - bmp.getWidth() / 4, barHeight - bmp.getHeight() / 2, null);
            // The label baseline sits at twice barHeight plus 15dp, below the track.
            canvas.drawText(day.getDay() + "天", iconX - bmp.getWidth() / 4 + dpToPx(pad), barHeight * 2 + dpToPx(15), textPaint);
            // The recorded rectangle matches the drawn bitmap bounds exactly, so a tap counts only
            // within the visible icon.
            ClickArea clickArea = new ClickArea();
            clickArea.setLeft((int) (iconX - bmp.getWidth() / 4));
            clickArea.setTop(barHeight - bmp.getHeight() / 2);
            clickArea.setRight((int) (iconX - bmp.getWidth() / 4) + bmp.getWidth());
            clickArea.setBottom(barHeight - bmp.getHeight() / 2 + bmp.getHeight());
            clickAreas.add(clickArea);
        } else {
            // A day-0 icon is pinned to the track start and gets no click area, so it can never be
            // selected.
            canvas.drawBitmap(bmp, dpToPx(beginPadding) - bmp.getWidth() / 4, barHeight - bmp.getHeight() / 2, null);
            canvas.drawText(day.getDay() + "天", dpToPx(beginPadding) - bmp.getWidth() / 4 + dpToPx(10), barHeight * 2 + dpToPx(15), textPaint);
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action is consumed; returning true on ACTION_DOWN is what makes the later
        // ACTION_UP reach this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                for (int i = 0; i < clickAreas.size(); i++) {
                    // Comparisons are strict, so a tap on an icon's exact border pixel does not
                    // match.
                    if (x < clickAreas.get(i).getRight() && clickAreas.get(i).getLeft() < x
                            && y < clickAreas.get(i).getBottom() && clickAreas.get(i).getTop() < y) {
                        Logger.log("111", "click " + i);
                        if (onItemSelectListener != null) {
                            // Only the first matching area fires; the position is its index in
                            // clickAreas.
                            onItemSelectListener.onItemSelected(i);
                        }
                        return true;
                    }

                }


                return true;
        }
        return true;
    }

    /**
     * Setters only invalidate and never requestLayout, since none of them affects the measured
     * size.
     */
    public void setProgressMaxDay(int day) {
        maxDay = day;
        invalidate();
    }

    public void setProgressCurrentDay(int day) {
        currentDay = day;
        invalidate();
    }

    public void setDisOpenImgBitmap(int drawable) {
        disOpenImgBitmap = BitmapFactory.decodeResource(getResources(), drawable);
        invalidate();
    }

    public void setOpenImgBitmap(int drawable) {
        openImgBitmap = BitmapFactory.decodeResource(getResources(), drawable);
        invalidate();
    }

    public void setClickOpenImgBitmap(int drawable) {
        clickOpenImgBitmap = BitmapFactory.decodeResource(getResources(), drawable);
        invalidate();
    }

    /**
     * Takes dp and converts to pixels, unlike the XML attribute, which arrives already in pixels.
     */
    public void setBottomTextSize(int textSize) {
        bottomTextSize = dpToPx(textSize);
        textPaint.setTextSize(bottomTextSize);
        invalidate();
    }

    public void setData(List<DataListBean> data) {
        // The list reference is kept as given, so later changes to it show up on the next draw.
        this.data = data;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Pixel rectangle in view coordinates, filled in by drawDay and read by onTouchEvent.
     */
    class ClickArea {
        int left;
        int top;
        int right;
        int bottom;

        public int getBottom() {
            return bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getRight() {
            return right;
        }

        public int getTop() {
            return top;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public void setTop(int top) {
            this.top = top;
        }


    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
