/*
 * Opens the centered school dialog from the personal fragment and wires its region row, school
 * row, confirm button and cancel button to separate handlers. The same text views are handed to
 * the row handlers and to the confirm handler, which reads the region and school from them when
 * submitting. When the fragment already shows a school, the dialog opens with the saved region and
 * that school in the filled-in views instead of the hint views. Every click stream is throttled to
 * its first click per second.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import java.util.concurrent.TimeUnit;

class SchoolPickerClickHandler implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final PersonageFragment fragment;

    SchoolPickerClickHandler(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        // A new dialog is built on every click of the triggering view, so its initial state comes
        // only from the fragment fields read below.
        Dialog dialog = MineDialogs.showCenterDialog(fragment.context, R.layout.popup_school);
        /* 所在区域 */
        ConstraintLayout itemSiteRegion = dialog.findViewById(R.id.item_site_region_cl);
        /* 所在学校 */
        ConstraintLayout itemsSiteSchool = dialog.findViewById(R.id.item_site_school_cl);
        /* 区域提示文字 */
        final TextView tvRegion = dialog.findViewById(R.id.tv_region);
        tvRegion.setHintTextColor(Color.parseColor("#4D073C50"));
        /* 区域有内容的提示文字 */
        final TextView tvRegionGone = dialog.findViewById(R.id.tv_region_gone);
        /* 学校提示文字 */
        final TextView tvSchool = dialog.findViewById(R.id.tv_school);
        tvSchool.setHintTextColor(Color.parseColor("#4D073C50"));
        final TextView tvSchoolGone = dialog.findViewById(R.id.tv_school_gone);
        /* 取消 */
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        /* 确定 */
        Button btnEnsure = dialog.findViewById(R.id.btn_present);

        // A non-empty school name means one was saved before, so both rows switch from their hint
        // views to their filled counterparts, with the region taken from fragment.schoolAddress.
        String tvGoneSchool = fragment.schoolText.getText().toString();
        if (tvGoneSchool != null && !tvGoneSchool.equals("")){
            tvRegion.setVisibility(View.GONE);
            tvRegionGone.setVisibility(View.VISIBLE);
            tvRegionGone.setText(fragment.schoolAddress);
            tvSchool.setVisibility(View.GONE);
            tvSchoolGone.setVisibility(View.VISIBLE);
            tvSchoolGone.setText(tvGoneSchool);
        }
        /* 点击区域选择监听 */
        com.jakewharton.rxbinding3.view.RxView.clicks(itemSiteRegion)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new SchoolRegionClickListener(this, tvRegion, tvRegionGone, btnEnsure, tvSchool, tvSchoolGone));
        /* 点击学校选择监听 */
        com.jakewharton.rxbinding3.view.RxView.clicks(itemsSiteSchool)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new SchoolSelectListener(this, tvRegion, tvSchool, btnEnsure, tvSchoolGone));
        /* 点击确定按钮监听 */
        com.jakewharton.rxbinding3.view.RxView.clicks(btnEnsure)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new SchoolConfirmHandler(this, tvRegion, tvSchool, dialog));
        /* 点击取消按钮监听 */
        com.jakewharton.rxbinding3.view.RxView.clicks(btnCancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ResetAndDismissHandler(this, dialog));
    }
}
