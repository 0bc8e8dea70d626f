// Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.view.OptionsPickerView
// (library not served; written from the callers): a dialog holding the caller's custom layout
// and up to three linked wheels (platform NumberPickers). Moving a wheel refills the wheels to its
// right from the linked lists and reports the three indexes to the OnOptionsSelectChangeListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions mPickerOptions;
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        LinearLayout content = new LinearLayout(pickerOptions.context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (pickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(pickerOptions.context).inflate(pickerOptions.layoutRes, content, false);
            content.addView(custom);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(custom);
            }
        }
        LinearLayout wheelRow = new LinearLayout(pickerOptions.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mWheels.length; i++) {
            NumberPicker wheel = new NumberPicker(pickerOptions.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (pickerOptions.textColorCenter != 0) {
                    wheel.setTextColor(pickerOptions.textColorCenter);
                }
                if (pickerOptions.textSizeContent > 0) {
                    wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            pickerOptions.textSizeContent, pickerOptions.context.getResources().getDisplayMetrics()));
                }
            }
            final int level = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(level));
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            mWheels[i] = wheel;
        }
        content.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(pickerOptions.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(content);
        mDialog.setCanceledOnTouchOutside(pickerOptions.cancelable);
        Window window = mDialog.getWindow();
        if (window != null && !pickerOptions.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked lists: options2Items.get(i) belongs to item i of the first wheel, and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.mOptions1Items = options1Items;
        this.mOptions2Items = options2Items;
        this.mOptions3Items = options3Items;
        fill(mWheels[0], options1Items, mPickerOptions.option1);
        fill(mWheels[1], itemsOf(1), mPickerOptions.option2);
        fill(mWheels[2], itemsOf(2), mPickerOptions.option3);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** The items the wheel at level shows for the current picks to its left; null for none. */
    private List<?> itemsOf(int level) {
        int i1 = mWheels[0].getValue();
        if (level == 1) {
            return mOptions2Items == null || i1 >= mOptions2Items.size() ? null : mOptions2Items.get(i1);
        }
        if (mOptions3Items == null || i1 >= mOptions3Items.size()) {
            return null;
        }
        List<List<T>> byFirst = mOptions3Items.get(i1);
        int i2 = mWheels[1].getValue();
        return byFirst == null || i2 >= byFirst.size() ? null : byFirst.get(i2);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(items == null ? View.GONE : View.INVISIBLE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setVisibility(View.VISIBLE);
        // Shrink the range before swapping labels so the old range never outgrows the new labels.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    private void onWheelChanged(int level) {
        if (level == 0) {
            fill(mWheels[1], itemsOf(1), 0);
        }
        if (level <= 1) {
            fill(mWheels[2], itemsOf(2), 0);
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue());
        }
    }
}
