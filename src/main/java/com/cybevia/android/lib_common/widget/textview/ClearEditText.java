/*
 * Edit field that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties the text when a touch is released over that icon. The view registers itself as
 * its own focus listener and text watcher. onFocusChange records the focus state so onTextChanged
 * updates the icon only while focused.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.utils.Logger;

/**
 * 带有清除功能的EditText
 *
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Last focus state seen by onFocusChange; gates icon updates in onTextChanged.
     */
    private boolean focused;
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon(context);
    }

    private void initClearIcon(Context context) {
        // Uses the right drawable set in XML, otherwise the library icon. Bounds are fixed to a
        // dp_44 square because setCompoundDrawables draws with the bounds as given.
        clearIcon = getCompoundDrawables()[2];//拿到系统删除按钮
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.icon_clear);
        }
        clearIcon.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.dp_44), context.getResources().getDimensionPixelOffset(R.dimen.dp_44));
        setClearIconVisible(false);
        // A View holds one focus listener, so a later setOnFocusChangeListener call replaces this
        // one and the icon stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 焦点变化
     *
     * @param view
     * @param focused
     */
    @Override
    public void onFocusChange(View view, boolean focused) {
        this.focused = focused;
        Logger.log("onFocusChange");
        if (focused) {
            // Gaining focus shows the icon only if text is already present; losing focus always
            // hides it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 文字变化
     *
     * @param text
     * @param i
     * @param i1
     * @param i2
     */
    @Override
    public void onTextChanged(CharSequence text, int i, int i1, int i2) {
        if (focused) {
            setClearIconVisible(text.length() > 0);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 处理点击事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //拿到点击坐标
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //判断是否存在icon
            if (getCompoundDrawables()[2] != null) {
                //判断点击区域是否在icon范围内
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && event.getX() < (getWidth() - getPaddingRight());

                // The icon area runs from the width minus the total right padding (which includes
                // the drawable and its padding) to the width minus the plain right padding. A
                // release between those x values clears the text.
                if (touchable) {
                    //做清空动作
                    this.setText("");
                }
            }
        }
        // super still handles every event, so cursor placement and focus behave as usual.
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除icon是否可见
     *
     * @param visible
     */
    public void setClearIconVisible(boolean visible) {
        // Keeps the left, top and bottom drawables and swaps only the right one.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    /**
     * After this, typing no longer toggles the icon; focus changes still do.
     */
    public void detachTextWatcher() {
        removeTextChangedListener(this);
    }

}
