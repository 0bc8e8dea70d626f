/*
 * Applies the picked grade when the confirm button is clicked, then dismisses the picker.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.cybevia.android.lib_common.enums.GradeEnum;
import com.pelnotro.better.module_mine.data.GradeSemesterData;

class PickerConfirmListener implements View.OnClickListener {
    final GradePickerBinder holder;

    PickerConfirmListener(GradePickerBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        //更新展示的年级信息
        if (holder.fragment.pendingValue2 != null && holder.fragment.pendingValue3 != null) {
            holder.gradeView.setText(holder.fragment.pendingValue2 + holder.fragment.pendingValue3);
            int gradeEnum = GradeEnum.getEnumName(holder.fragment.pendingValue2 + holder.fragment.pendingValue3);
            holder.fragment.updateUserField("gradeId", gradeEnum + "");
            if (holder.fragment.gradeId != gradeEnum) {
                //只在更新时才发送
                holder.fragment.submitField("gradeId", gradeEnum + "");
            }
        } else {
            // Without a full selection the first grade and its first semester are used, and this
            // default is always submitted.
            holder.gradeView.setText(GradeSemesterData.getGrades().get(0) + GradeSemesterData.getSemesters().get(0).get(0));
            int gradeEnum = GradeEnum.getEnumName(GradeSemesterData.getGrades().get(0) + GradeSemesterData.getSemesters().get(0).get(0));
            holder.fragment.updateUserField("gradeId", gradeEnum + "");
            holder.fragment.submitField("gradeId", gradeEnum + "");
        }
        holder.fragment.pickerView.dismiss();
    }
}
