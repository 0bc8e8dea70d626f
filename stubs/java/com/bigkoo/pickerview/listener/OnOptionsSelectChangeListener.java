// Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
// (library not served; written from the callers): called whenever the user moves a wheel.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
