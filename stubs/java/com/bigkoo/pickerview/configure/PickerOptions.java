// Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.configure.PickerOptions
// (library not served; written from the callers): what the builder collects for the picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

public class PickerOptions {
    public Context context;
    public int layoutRes;
    public CustomListener customListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int option1;
    public int option2;
    public int option3;
    /** 0 keeps the wheel's own colour. */
    public int textColorCenter;
    /** dp; 0 keeps the wheel's own size. */
    public int textSizeContent;
    public boolean isDialog;
    public boolean cancelable = true;
}
