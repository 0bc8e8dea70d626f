/*
 * Mirrors the female listener. When checked, it selects the man box, clears the woman box and
 * sends gender "1". When unchecked, it selects the woman box and sends no update.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.CompoundButton;

class GenderMaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PersonageFragment fragment;

    GenderMaleCheckedListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            fragment.womanCheckBox.setChecked(false);
            fragment.manCheckBox.setChecked(true);
            /* 更新男生的数据 */
            fragment.updateUserField("gender", "1");
        }else {
            fragment.womanCheckBox.setChecked(true);
            fragment.manCheckBox.setChecked(false);
        }
    }
}
