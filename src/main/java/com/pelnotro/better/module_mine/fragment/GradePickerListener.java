/*
 * Tracks the grade and semester picker as its wheels move. The selected grade and semester names
 * go into the fragment's pending values, and both indices are written to the "grade" preferences
 * under currentGrade and semester.
 */
package com.pelnotro.better.module_mine.fragment;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.pelnotro.better.module_mine.data.GradeSemesterData;

class GradePickerListener implements OnOptionsSelectChangeListener {
    final PersonageFragment fragment;
    GradePickerListener(PersonageFragment fragment) {
        this.fragment = fragment;}

    @Override
    public void onOptionsSelectChanged(int options1, int options2, int options3) {
        String currentGrade = "";

        // When the grade list is empty, the pending value stays an empty string instead of
        // indexing into nothing.
        if (GradeSemesterData.getGrades().size() > 0) {
            /* 所选的年级 */
            currentGrade = GradeSemesterData.getGrades().get(options1);
        }
        fragment.pendingValue2 = currentGrade;

        SharedPreferencesHelper gradePrefs = new SharedPreferencesHelper(fragment.context, "grade");
        gradePrefs.putInt("currentGrade", options1);
        gradePrefs.putInt("semester", options2);
        String currentSemester = "";
        if (GradeSemesterData.getSemesters().size() > 0) {
            // Semesters are held as one list per grade, so options1 picks the grade's list and
            // options2 picks the semester within it; for options 2 and 1 it reads
            // getSemesters().get(2).get(1).
            currentSemester = GradeSemesterData.getSemesters().get(options1).get(options2);
        }
        fragment.pendingValue3 = currentSemester;
    }
}
