/*
 * Text view drawn as a rounded bgColor face above a shadowColor strip, with the face shifted down
 * by the shadow distance while pressed. Colors, corner radius and distance come from the
 * GradientView styleable attributes, falling back to #EE799F and 10. onDraw rebuilds a state-list
 * background from the two layer builders on every pass and sets padding from the press state, so
 * the text moves with the face.
 */
package com.cybevia.android.lib_common.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cybevia.android.lib_common.R;

public class GradientView extends AppCompatTextView {


    private int bgColor;
    private int shadowColor;
    private int radius;
    private int distance;

    public GradientView(@NonNull Context context) {
        this(context, null);
    }

    public GradientView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dimensions come back in pixels, the 10 defaults are raw pixels, and the int casts drop
        // any fraction.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientView);
        bgColor = typedArray.getColor(R.styleable.GradientView_gradient_bg_color, Color.parseColor("#EE799F"));
        shadowColor = typedArray.getColor(R.styleable.GradientView_gradient_shadow_color, Color.parseColor("#EE799F"));
        radius = (int) typedArray.getDimension(R.styleable.GradientView_gradient_radius, 10);
        distance = (int) typedArray.getDimension(R.styleable.GradientView_gradient_shadow_distance, 10);
        // Being clickable lets the view take the pressed state that the state-list background
        // switches on.
        setClickable(true);
        setGravity(Gravity.CENTER);
    }

    /**
     * Two layers: a full-size shadowColor rectangle under a bgColor rectangle inset by distance at
     * the bottom, so a shadow strip of that height shows below the face. getStateBg uses it for
     * every non-pressed state.
     */
    public Drawable getPressedBg() {
        GradientDrawable shadowDraw = new GradientDrawable();
        shadowDraw.setShape(GradientDrawable.RECTANGLE);
        // Width and height are read at call time and are 0 before the first layout.
        shadowDraw.setSize(getWidth(), getHeight());
        shadowDraw.setColor(shadowColor);
        shadowDraw.setCornerRadius(radius);
        GradientDrawable draw = new GradientDrawable();
        draw.setShape(GradientDrawable.RECTANGLE);
        draw.setSize(getWidth(), getHeight());
        draw.setColor(bgColor);
        draw.setCornerRadius(radius);
        InsetDrawable insetDrawable = new InsetDrawable(draw, 0, 0, 0, distance);
        return new LayerDrawable(new Drawable[]{shadowDraw, insetDrawable});
    }

    /**
     * The empty state set matches any state and the first matching entry wins, so the pressed
     * entry must be added first or it would never be chosen.
     */
    public StateListDrawable getStateBg() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getNormalBg());
        stateListDrawable.addState(new int[]{}, getPressedBg());
        return stateListDrawable;
    }

    public int getBg_color() {
        return bgColor;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * A single layer: the bgColor face inset by distance from the top, with no shadow under it, so
     * the face sits lower by distance. Used for the pressed state.
     */
    public Drawable getNormalBg() {
        GradientDrawable draw = new GradientDrawable();
        draw.setShape(GradientDrawable.RECTANGLE);
        draw.setSize(getWidth(), getHeight());
        draw.setColor(bgColor);
        draw.setCornerRadius(radius);
        InsetDrawable insetDrawable = new InsetDrawable(draw, 0, distance, 0, 0);
        return new LayerDrawable(new Drawable[]{insetDrawable});
    }

    public int getRadius() {
        return radius;
    }

    public int getShadow_color() {
        return shadowColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background and padding are rebuilt on every draw, so setter changes appear at the next
        // redraw. Padding follows the pressed state, as in applyPressedPadding.
        setBackground(getStateBg());
        applyPressedPadding(isPressed());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs before super updates the pressed state, so it uses the state before this event; the
        // redraw after a press change applies the padding again.
        applyPressedPadding(isPressed());
        return super.onTouchEvent(event);
    }

    public void setBg_color(int bg_color) {
        this.bgColor = bg_color;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setShadow_color(int shadow_color) {
        this.shadowColor = shadow_color;
    }

    /**
     * Unlike the single setters, which only change fields and show at the next draw, this also
     * requests a layout.
     */
    public void setColors(int bgColor, int shadowColor) {
        this.bgColor = bgColor;
        this.shadowColor = shadowColor;
        requestLayout();
    }

    /**
     * Pressed: top padding of distance pushes the text down with the face. Released: bottom
     * padding keeps the text above the shadow strip. Distance 10 gives (0,10,0,0) pressed and
     * (0,0,0,10) released. Left and right padding are reset to 0 either way.
     */
    private void applyPressedPadding(boolean isPress) {
        if (isPress) {
            setPadding(0, distance, 0, 0);
        } else {
            setPadding(0, 0, 0, distance);
        }
    }
}
