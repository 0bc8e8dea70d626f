/*
 * Records the grade picked on the SelectGradeFragment wheel.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.view.View;

import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.WheelView;

class WheelSelectListener implements WheelView.OnItemSelectListener {
    final SelectGradeFragment fragment;

    WheelSelectListener(SelectGradeFragment selectGradeFragment) {
        this.fragment = selectGradeFragment;
    }

    public void onItemSelected(View view, int position, String name) {
        Logger.debug(this.fragment.tag, "gradleName:" + name + (position + 1));
        // Grade ids are 1-based: position 0 stores gradeId 1 and position 4 stores 5. The debug
        // log prints the name with that same number appended.
        this.fragment.gradeId = position + 1;
    }

    public void onItemScrolled(int scrollY, String visibleItem) {
    }
}
