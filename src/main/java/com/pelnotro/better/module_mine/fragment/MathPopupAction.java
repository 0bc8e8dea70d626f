/*
 * Opens a centered dialog listing the versions of the first entry in the fragment's course list in
 * a single column, and preselects the first. While the dialog is open it shows placeholderView and
 * hides selectedView. Adapter selections go to a CourseNameSelectListener built with this object.
 * The confirm and cancel actions read this object's views and its owner's mathVersion field to
 * commit or revert. The course list must be non-empty when the event fires.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.DialogAdapter;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
* 弹出数学版本选择对话框
**/
class MathPopupAction implements Consumer<Unit> {
    final TeachingPopupListener owner;
    final TextView placeholderView;
    final TextView selectedView;
    final TextView gradeView;
    final TextView subjectView;
    final Button submitButton;

    MathPopupAction(TeachingPopupListener owner, TextView placeholderView, TextView selectedView, TextView gradeView, TextView subjectView, Button submitButton) {
        this.owner = owner;
        this.placeholderView = placeholderView;
        this.selectedView = selectedView;
        this.gradeView = gradeView;
        this.subjectView = subjectView;
        this.submitButton = submitButton;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        Dialog dialog = MineDialogs.showCenterDialog(owner.fragment.context, R.layout.popup_mathematics);
        RecyclerView rv_mathematics = dialog.findViewById(R.id.recycler_mathematics);
        TextView tv_title = dialog.findViewById(R.id.tv_mathematics);
        tv_title.setText(owner.fragment.courseList.get(0).getCourseName());
        rv_mathematics.setLayoutManager(new LinearLayoutManager(owner.fragment.context));
        DialogAdapter adapter = new DialogAdapter(owner.fragment.context, owner.fragment.courseList.get(0).getCourseVersionSDtoList());
        rv_mathematics.setAdapter(adapter);
        // Always index 0 here, unlike the English popup, so the confirm fallback to version 0
        // matches what is shown as selected.
        adapter.setSelectedIndex(0);
        // placeholderView is the view that receives the confirmed version text. Cancel swaps this
        // visibility back.
        placeholderView.setVisibility(View.VISIBLE);
        selectedView.setVisibility(View.GONE);
        adapter.setOnItemSelectedListener(new CourseNameSelectListener(this));
        // throttleFirst(1, TimeUnit.SECONDS) lets only the first click in any one-second window
        // through, guarding against double taps.
        com.jakewharton.rxbinding3.view.RxView.clicks(dialog.findViewById(R.id.btn_confirm))
                .throttleFirst(1, TimeUnit.SECONDS)//防抖
                .subscribe(new MathConfirmAction(this, dialog));
        com.jakewharton.rxbinding3.view.RxView.clicks(dialog.findViewById(R.id.btn_cancel))
                .throttleFirst(1, TimeUnit.SECONDS)//防抖
                .subscribe(new MathCancelAction(this, dialog));
    }
}
