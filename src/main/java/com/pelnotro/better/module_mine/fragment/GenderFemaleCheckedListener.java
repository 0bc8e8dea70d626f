/*
 * Keeps the two gender check boxes mutually exclusive. When checked, it selects the woman box,
 * clears the man box and sends gender "0". When unchecked, it selects the man box instead and
 * sends no update.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.CompoundButton;

class GenderFemaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PersonageFragment fragment;

    GenderFemaleCheckedListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            fragment.womanCheckBox.setChecked(true);
            fragment.manCheckBox.setChecked(false);
            /* 更新女生的数据 */
            fragment.updateUserField("gender", "0");
        }else {
            fragment.manCheckBox.setChecked(true);
            fragment.womanCheckBox.setChecked(false);
        }
    }
}
