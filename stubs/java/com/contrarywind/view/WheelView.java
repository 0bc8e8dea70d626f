// Stand-in for the contrarywind WheelView of Android-PickerView 4.x (com.contrarywind.view.WheelView;
// library not served; written from the callers). The callers name only its DividerType; the
// pickers here draw their wheels with the platform NumberPicker.
package com.contrarywind.view;

public class WheelView {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }
}
