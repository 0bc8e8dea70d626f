/*
 * Builds a horizontal tab switcher that shows one selected title between its two neighbours, with
 * an arrow image at each end for stepping through a title list. The child order is fixed: prev
 * arrow at 0, three TextViews at 1 to 3, and next arrow at 4. setTabTitles, onMeasure and the
 * drawing code all find children by those positions. Titles are stored with a blank entry added at
 * each end, so currentTab indexes the padded list and the listener receives currentTab - 1 as a
 * position in the caller's list. Each draw also restyles the background and strokes two dashed
 * guide lines across the full width, placed from the centre title's font metrics.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持tab索引切换的TabIndicator，主要用在多个item显示在一行的情况
 *
 */
public class BaseGridTextIndicator extends LinearLayout implements View.OnClickListener {
    /**
     * Base for child view ids; onClick subtracts it to tell the children apart. Prev gets offset 0
     * and next gets offset 4. The title views get offsets 1 to 3, which onClick ignores, so
     * tapping a title does nothing.
     */
    private static final int BUTTON_ID_BASE = 0x00ffff00;
    /**
     * Number of children built: two arrows plus three titles.
     */
    private static final int VISIBLE_COUNT = 5;
    private static final int DEFAULT_INDEX = 0;
    /**
     * Child index of the next arrow and also its id offset from BUTTON_ID_BASE, which is 4.
     */
    private static final int NEXT_BUTTON_OFFSET = VISIBLE_COUNT - 1;
    /**
     * Child index of the selected middle title, 5 / 2 = 2.
     */
    private static final int CENTER_CHILD_INDEX = VISIBLE_COUNT / 2;
    private int normalColor;
    private int selectedColor;
    private int textSize;
    private int lineWidth;
    private int rightIconRes;
    private int leftIconRes;
    private int cornerRadius;
    private int cornerRadiusBottom;
    private Paint paint;
    private int tabCount;
    /**
     * Index into the padded tabTitles of the title shown in the middle. Valid values are 1 to
     * tabCount - 2, so 1 is the first real title.
     */
    private int currentTab = 1;

    private View rightButton;
    private View leftButton;
    /**
     * Cached child references, filled by setTabTitles; setCurrentTab does nothing while leftButton
     * is still null.
     */
    private View leftTextView;
    private View centerTextView;
    private View rightTextView;

    /**
     * The caller's titles with a blank before and after, filled by padTabTitles; the blanks fill
     * the side slots when the first or last real title is centred.
     */
    private List<String> tabTitles = new ArrayList<>();

    public IndicatorChangeListener indicatorChangeListener;

    /**
     * Eight radii in GradientDrawable order: x, y pairs for top-left, top-right, bottom-right and
     * bottom-left. Filled by styleBackground.
     */
    private float[] cornerRadii = new float[8];

    private GradientDrawable backgroundDrawable = new GradientDrawable();

    public BaseGridTextIndicator(Context context) {
        this(context, null);
    }

    public BaseGridTextIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseGridTextIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseGridTextIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // A LinearLayout skips onDraw by default; this turns drawing on so the dashed lines
        // appear.
        setWillNotDraw(false);
        readAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Reads colours, text size, stroke width, corner radii and arrow icons through the theme. When
     * an attribute is absent the literal defaults are used, with dimension defaults taken as
     * pixels. The TypedArray is recycled before returning.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.BaseGridTextIndicator, defStyleAttr, 0);

        normalColor = ta.getColor(R.styleable.BaseGridTextIndicator_base_grid_tv_normal_color, Color.BLUE);
        selectedColor = ta.getColor(R.styleable.BaseGridTextIndicator_base_grid_tv_selected_color, Color.BLACK);
        textSize = ta.getDimensionPixelSize(R.styleable.BaseGridTextIndicator_base_grid_tv_size, 40);
        lineWidth = ta.getDimensionPixelSize(R.styleable.BaseGridTextIndicator_base_grid_in_line_width, 10);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.BaseGridTextIndicator_base_grid_in_cornerRadius, 30);
        cornerRadiusBottom = ta.getDimensionPixelSize(R.styleable.BaseGridTextIndicator_base_grid_in_cornerRadiusbottom, 30);
        leftIconRes = ta.getResourceId(R.styleable.BaseGridTextIndicator_base_grid_iv_left_icon, R.drawable.literacy_change_btn_left);
        rightIconRes = ta.getResourceId(R.styleable.BaseGridTextIndicator_base_grid_iv_right_icon, R.drawable.literacy_change_btn_right);
        ta.recycle();
    }

    /**
     * Creates the shared Paint and builds the initial children from a single blank title. Padding
     * that gives three blanks and tabCount 3, so both arrows start invisible. Later titles only
     * replace text through setTabTitles; the children are not rebuilt.
     */
    private void initPaint() {
        paint = new Paint();
        List<String> initTabTitles = new ArrayList<>();
        initTabTitles.add(""); // trigger a rebuild
        rebuildTabs(initTabTitles);
    }

    /**
     * Replaces the stored titles with the given list wrapped in blanks and updates tabCount. For
     * ["A", "B", "C"] the result is ["", "A", "B", "C", ""] and tabCount is 5.
     */
    private void padTabTitles(List<String> tabTitles) {
        this.tabTitles.clear();
        this.tabTitles.add(""); // insert a blank title for prev button
        this.tabTitles.addAll(tabTitles); // concrete title content
        this.tabTitles.add(""); // insert a blank title for next button
        tabCount = this.tabTitles.size();
    }

    // rebuild tabs according to the current size and title list
    private void rebuildTabs(List<String> tabList) {
        padTabTitles(tabList);
        removeAllViews();
        // Children are added in the order prev arrow, three titles, next arrow; the fixed child
        // indices used elsewhere depend on this order.
        View prevButton = createPrevButton();
        View nextButton;

        // the middle tabs for text title
        // 使左右出现一边预留空位
        for (int i = currentTab - 1; i <= currentTab + 1; i++) {
            // With currentTab at 1 this adds padded entries 0 to 2, and only index 1 gets the
            // selected colour.
            addTabView(this.tabTitles.get(i), i);
        }
        nextButton = createNextButton();
        // Arrows show only when tabCount exceeds 3, meaning at least two real titles. INVISIBLE
        // keeps their space so the titles do not shift.
        prevButton.setVisibility(tabCount > 3 ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(tabCount > 3 ? View.VISIBLE : View.INVISIBLE);
        // ask for a redraw
        invalidate();
        requestLayout();
    }

    protected void addTabView(String title, int index) {
        TextView tvName = new TextView(this.getContext());
        // Weight 1 splits the width left after the arrows equally among the three titles.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        tvName.setGravity(Gravity.CENTER);
        tvName.setLayoutParams(params);
        tvName.setText(title);
        tvName.setSingleLine();
        styleTabView(tvName, index == 1);

        // The id offset is index + 1, so titles built at indices 0 to 2 get offsets 1 to 3 and
        // never match the arrow offsets 0 and 4.
        int tabIndex = index - DEFAULT_INDEX;
        tvName.setId(tabIndex + BUTTON_ID_BASE + 1);
        tvName.setOnClickListener(this);

        this.addView(tvName);
    }

    /**
     * Sets the pixel text size and picks the selected or normal colour. The colour is applied only
     * here, so the middle view keeps the selected colour while setCurrentTab swaps texts.
     */
    private void styleTabView(View tab, boolean isSelected) {
        if (tab instanceof TextView) {//选中的切换样式
            ((TextView) tab).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            ((TextView) tab).setTextColor(isSelected ? selectedColor : normalColor);
        }
    }

    private View createNextButton() {
        ImageView nextButton = new ImageView(getContext());
        // Fixed 25dp height, centred vertically; the 10dp horizontal padding on each side widens
        // the tap area around the icon.
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, BaseGridTextIndicator.this.dpToPx(25.0f));
        params.gravity = Gravity.CENTER;
        nextButton.setLayoutParams(params);
        nextButton.setPadding(dpToPx(10.0f), 0, dpToPx(10.0f), 0);
        nextButton.setImageResource(rightIconRes);
        // Offset 4 routes taps to the forward branch of onClick.
        nextButton.setId(BUTTON_ID_BASE + NEXT_BUTTON_OFFSET);
        nextButton.setOnClickListener(this);
        nextButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.addView(nextButton);
        return nextButton;
    }

    private View createPrevButton() {
        ImageView prevButton = new ImageView(getContext());
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, BaseGridTextIndicator.this.dpToPx(25.0f));
        params.gravity = Gravity.CENTER;
        prevButton.setLayoutParams(params);
        prevButton.setPadding(dpToPx(10.0f), 0, dpToPx(10.0f), 0);
        prevButton.setImageResource(leftIconRes);
        // Offset 0 routes taps to the back branch of onClick.
        prevButton.setId(BUTTON_ID_BASE);
        prevButton.setOnClickListener(this);
        prevButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.addView(prevButton);
        return prevButton;
    }

    public IndicatorChangeListener getOnIndicatorChangeListener() {
        return indicatorChangeListener;
    }

    @Override
    public void onClick(View v) {
        // Turns the id back into an offset: 0 steps back, 4 steps forward, and anything else is
        // ignored.
        int tabIndex = v.getId() - BUTTON_ID_BASE;
        switch (tabIndex) {
            case DEFAULT_INDEX://left
                // Stops at 1, the first real title.
                if (currentTab > 1) { // 第一个隐藏
                    setCurrentTab(currentTab - 1);
                }
                break;
            case NEXT_BUTTON_OFFSET:
                // This check is looser than setCurrentTab's. With tabCount 5, stepping forward
                // from 3 calls setCurrentTab(4), which rejects it because 4 is not below tabCount
                // - 1.
                if (currentTab < tabCount - 1) {
                    setCurrentTab(currentTab + 1);
                }
                break;
        }
    }

    /*
     * 改变当前选择的tab
     *
     * @param tab tabIndex
     *            range from 1 to tabCount - 2
     */
    private void setCurrentTab(int tab) {
        // Accepts only 1 to tabCount - 2, and nothing happens until setTabTitles has cached the
        // children.
        if (tab < 1 || tab >= tabCount - 1 || leftButton == null) { // tab index is not valid
            return;
        }
        // indicator callback
        if (this.getOnIndicatorChangeListener() != null) {
            // The listener gets the zero-based position in the caller's list and fires before any
            // view changes.
            this.getOnIndicatorChangeListener().onIndicatorChanged(tab - 1);
        }
        // Each side view shows the neighbouring padded title. With ["", "A", "B", "C", ""] and tab
        // 2 the texts become A, B, C; at tab 1 the left view shows the blank.
        currentTab = tab;
        // 更新leftView,centerView,rightView data
        if (leftTextView instanceof TextView) {
            ((TextView) leftTextView).setSelected(false);
            ((TextView) leftTextView).setText(this.tabTitles.get(currentTab - 1));
        }
        if (centerTextView instanceof TextView) {
            ((TextView) centerTextView).setSelected(true);
            ((TextView) centerTextView).setText(this.tabTitles.get(currentTab));
        }

        if (rightTextView instanceof TextView) {
            ((TextView) rightTextView).setSelected(false);
            ((TextView) rightTextView).setText(this.tabTitles.get(currentTab + 1));
        }

        // 更新左右箭头
        if (leftButton instanceof ImageView) {
            // At the first real title the left arrow switches to its unchecked icon; otherwise the
            // configured icon is restored.
            if (tab <= 1) {
                ((ImageView) leftButton).setImageResource(R.drawable.literacy_change_btn_uncheck_left);
            } else {
                ((ImageView) leftButton).setImageResource(leftIconRes);
            }
        }
        if (rightButton instanceof ImageView) {
            // size - 2 is the index of the last real title, so reaching it switches the right
            // arrow to its unchecked icon.
            if (tab >= tabTitles.size() - 2) {
                ((ImageView) rightButton).setImageResource(R.drawable.literacy_change_btn_uncheck_right);
            } else {
                ((ImageView) rightButton).setImageResource(rightIconRes);
            }
        }

    }

    /**
     * Converts dp to px with the system display density, rounding to nearest. For example, 25dp at
     * density 1.5 gives 37.5 + 0.5 = 38.
     */
    private int dpToPx(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Given a tab title list, set the indicator tabs
     */
    public void setTabTitles(List<String> titleList) {

        // Lists that StringUtils.isEmpty rejects, and lists whose first title is blank, return
        // early and leave the current titles in place.
        if (StringUtils.isEmpty(titleList) || titleList.get(0).equals("")) {
            return;
        }
        padTabTitles(titleList);
        // get the children
        leftButton = getChildAt(0);
        rightButton = getChildAt(NEXT_BUTTON_OFFSET);
        leftTextView = getChildAt(1);
        //正中间的tab
        centerTextView = getChildAt(CENTER_CHILD_INDEX);
        rightTextView = getChildAt(3);

        if (leftButton == null) { // uninitialized
            setTabTitles(tabTitles);
        } else {
            // Always returns to the first real title and reports position 0 to the listener.
            setCurrentTab(1);
            // Same visibility rule as rebuildTabs: arrows show only with two or more real titles.
            leftButton.setVisibility(tabCount > 3 ? View.VISIBLE : View.INVISIBLE);
            rightButton.setVisibility(tabCount > 3 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setOnIndicatorChangeListener(IndicatorChangeListener indicatorChangeListener) {
        this.indicatorChangeListener = indicatorChangeListener;
    }

    // 绘制两条虚线
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawIndicatorLines(canvas);
    }

    /**
     * 绘制按钮背景框
     * 两条虚线
     *
     * @param canvas
     */
    private void drawIndicatorLines(Canvas canvas) {
        // Nothing is drawn until the middle title exists.
        if (getChildAt(CENTER_CHILD_INDEX) == null) {
            return;
        }
        TextView centerTab = (TextView) getChildAt(CENTER_CHILD_INDEX);

        Paint.FontMetrics fonts = centerTab.getPaint().getFontMetrics();
        // dis is the distance from the middle of the font box down to the baseline. Adding it to
        // half the content height places the baseline of vertically centred text. For example, top
        // -40 and bottom 10 give dis = 25 - 10 = 15.
        float dis = (fonts.bottom - fonts.top) / 2 - fonts.bottom;
        float baseLineY = dis + (centerTab.getHeight() - this.getPaddingBottom() - this.getPaddingTop()) / 2;

        float ascentPos = baseLineY + fonts.ascent;
        float descentPos = baseLineY + fonts.descent;
        float ascent2Pos = baseLineY + fonts.top;
        float descent2Pos = baseLineY + fonts.bottom;

        // Halfway between the font's top line and the baseline; the second dashed line goes here.
        float baseLineYFirst = ascent2Pos + (baseLineY - ascent2Pos) / 2;

        int halfWidth = getWidth();

        halfWidth /= 2.0;

        // Rebuilt on each draw: backgroundDrawable, restyled with the corner radii and a lineWidth
        // stroke, serves the not-pressed state.
        StateListDrawable st = new StateListDrawable();
        styleBackground(backgroundDrawable, getContext().getResources().getColor(R.color.color_8DD54F));
        st.addState(new int[]{-android.R.attr.state_pressed}, backgroundDrawable);
        this.setBackground(st);

        //绘制虚线
        paint.reset();
        // The reset above clears whatever the Paint held from the last draw. The dash pattern is
        // 10px on, 5px off, starting 4px into the pattern.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 5}, 4);
        paint.setPathEffect(pathEffect);
        paint.setAntiAlias(true); //设置抗锯齿
        paint.setColor(getResources().getColor(R.color.color_8DD54F)); //设置画笔颜色
        paint.setStyle(Paint.Style.STROKE); //设置类型，空心
        paint.setStrokeWidth(4); //线宽

        // One Path with two moveTo segments draws both full-width dashed lines in a single call,
        // at the baseline and at baseLineYFirst.
        Path path = new Path();
        path.moveTo(0, baseLineY);
        path.lineTo(getWidth(), baseLineY);

        path.moveTo(0, baseLineYFirst);
        path.lineTo(getWidth(), baseLineYFirst);

        canvas.drawPath(path, paint);
    }

    /**
     * The first four entries are the top corners and take cornerRadius; the last four are the
     * bottom corners and take cornerRadiusBottom. The stroke uses lineWidth in the given colour.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void styleBackground(GradientDrawable drawable, int color) {
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        cornerRadii[0] = cornerRadius;
        cornerRadii[1] = cornerRadius;
        cornerRadii[2] = cornerRadius;
        cornerRadii[3] = cornerRadius;

        cornerRadii[4] = cornerRadiusBottom;
        cornerRadii[5] = cornerRadiusBottom;
        cornerRadii[6] = cornerRadiusBottom;
        cornerRadii[7] = cornerRadiusBottom;

        drawable.setCornerRadii(cornerRadii);
        drawable.setStroke(lineWidth, color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Forces an exact height from the middle title. It measures the title with the parent's
        // width spec and an unbounded height, then adds twice the ascent line's offset. Example
        // with paddings 0, measured height 50, top -40, bottom 10 and ascent -35: dis is 15,
        // baseLineY is -35 + 15 + 25 = 5, and the height is 50 + 10 = 60.
        TextView textView = (TextView) getChildAt(CENTER_CHILD_INDEX);
        if (textView != null) {
            textView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            Paint.FontMetrics fonts = textView.getPaint().getFontMetrics();
            float dis = (fonts.bottom - fonts.top) / 2 - fonts.bottom;
            float baseLineY = (fonts.ascent + dis + (textView.getMeasuredHeight() - this.getPaddingBottom() - this.getPaddingTop()) / 2);

            // The cast applies to baseLineY before doubling, so a value of 5.7 adds 10, not 11.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(textView.getMeasuredHeight() + (int) baseLineY * 2, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Receives the zero-based index of the newly centred title within the list given to
     * setTabTitles.
     */
    public interface IndicatorChangeListener {
        void onIndicatorChanged(int position);
    }

}
