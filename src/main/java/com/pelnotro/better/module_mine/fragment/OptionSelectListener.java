/*
 * Stores the school name at the first wheel's index in the fragment's pendingValue on every
 * selection change, or an empty string when schoolNames is empty. ConfirmClickListener displays
 * this value on confirm.
 */
package com.pelnotro.better.module_mine.fragment;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

class OptionSelectListener implements OnOptionsSelectChangeListener {
    final PersonageFragment owner;

    OptionSelectListener(PersonageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onOptionsSelectChanged(int option1, int option2, int option3) {
        String city = owner.schoolNames.size() > 0 ? (String) owner.schoolNames.get(option1) : "";
        owner.pendingValue = city;
    }
}
