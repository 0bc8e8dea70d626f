package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.adapter.DialogAdapter;

class CourseNameSelectListener implements DialogAdapter.OnItemSelectedListener {

    final MathPopupAction parent;

    CourseNameSelectListener(MathPopupAction parent) {
        this.parent = parent;
    }

    /**
     * Stores the tapped version on the owner; confirm reads it and then clears it. This listener changes no views.
     */
    @Override
    public void onItemSelected(String coursePackage) {
        parent.owner.mathVersion = coursePackage;
    }
}
