// Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.listener.CustomListener
// (library not served; written from the callers): binds the picker's custom layout once inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
