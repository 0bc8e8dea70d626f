package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Four-box SMS code input. A hidden number field takes each typed digit into the next box;
 * delete removes the last one.
 */
public class PhoneCodeView extends FrameLayout {
    private static final int CODE_LENGTH = 4;

    final List<String> codes = new ArrayList<>();
    final EditText editText;
    final InputMethodManager inputMethodManager;
    private final List<TextView> boxes = new ArrayList<>();

    public PhoneCodeView(Context context) {
        this(context, null);
    }

    public PhoneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            row.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            boxes.add(box);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setAlpha(0f);
        editText.addTextChangedListener(new PhoneCodeTextWatcher(this));
        editText.setOnKeyListener(new PhoneCodeKeyListener(this));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.requestFocus();
        postDelayed(new ShowKeyboardTask(this), 200);
    }

    void showCode() {
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setText(i < codes.size() ? codes.get(i) : "");
        }
    }
}
