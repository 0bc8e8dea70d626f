/*
 * Opens a centered dialog listing the versions of the third entry in the fragment's course list in
 * a two-column grid, preselects one, and swaps the placeholder for the selected-version view.
 * Picks are stored in the shared englishVersion field of the TeachingPopupListener. The confirm
 * and cancel actions hold this object and use its views to commit or undo the choice. The course
 * list must have at least three entries, or get(2) throws.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.DialogAdapter;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
*  点击时弹出英语版本列表的对话框
 */
class EnglishPopupAction implements Consumer<Unit> {
    final TeachingPopupListener owner;
    final TextView selectedView;
    final TextView placeholderView;
    /**
     * A new adapter is built on every open, so this field only refers to the latest dialog's list.
     */
    private DialogAdapter adapter;
    final TextView gradeView;
    final TextView subjectView;
    final Button submitButton;

    EnglishPopupAction(TeachingPopupListener owner, TextView selectedView, TextView placeholderView, TextView gradeView, TextView subjectView, Button submitButton) {
        this.owner = owner;
        this.selectedView = selectedView;
        this.placeholderView = placeholderView;
        this.gradeView = gradeView;
        this.subjectView = subjectView;
        this.submitButton = submitButton;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // The version text shown here also decides which index is preselected below.
        selectedView.setText(owner.fragment.englishVersion);//获取版本默认显示文字，显示在文本框上
        Dialog dialog = MineDialogs.showCenterDialog(owner.fragment.context, R.layout.popup_english);
        RecyclerView rv_english = dialog.findViewById(R.id.recycler_english);
        TextView tv_title = dialog.findViewById(R.id.tv_english);
        tv_title.setText(owner.fragment.courseList.get(2).getCourseName());//显示课程标题
        rv_english.setLayoutManager(new GridLayoutManager(owner.fragment.context, 2));
        adapter = new DialogAdapter(owner.fragment.context, owner.fragment.courseList.get(2).getCourseVersionSDtoList());
        rv_english.setAdapter(adapter);
        // Index 1 is preselected when the shown text equals the fixed label, otherwise index 0.
        // Confirm uses the same rule for its fallback.
        if (selectedView.getText().equals("人教新起点")) {
            adapter.setSelectedIndex(1);
        } else {
            adapter.setSelectedIndex(0);
        }
        selectedView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
        adapter.setOnItemSelectedListener(new EnglishVersionSelectListener(this));
        // throttleFirst(1, SECONDS) passes only the first click in each one-second window, so a
        // double tap confirms once. Each open subscribes afresh to that dialog's own buttons.
        com.jakewharton.rxbinding3.view.RxView.clicks(dialog.findViewById(R.id.btn_confirm))
                .throttleFirst(1, TimeUnit.SECONDS)//防抖
                .subscribe(new EnglishConfirmAction(this, dialog));
        com.jakewharton.rxbinding3.view.RxView.clicks(dialog.findViewById(R.id.btn_cancel))
                .throttleFirst(1, TimeUnit.SECONDS)//防抖
                .subscribe(new EnglishCancelAction(this, dialog));
    }
}
