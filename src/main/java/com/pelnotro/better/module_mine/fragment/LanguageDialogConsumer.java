/*
 * Opens the language version picker when its trigger is clicked: a centered dialog lists, in one
 * column, the versions of the second entry in the fragment's course list. Taps in the list store
 * the choice in the shared chineseVersion field through VersionSelectListener. Confirm copies that
 * choice to selectedView, and cancel hides selectedView again. The view references kept here are
 * read by those two button handlers.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.DialogAdapter;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class LanguageDialogConsumer implements Consumer<Unit> {

    final TeachingPopupListener parent;

    final TextView selectedView;

    final TextView hintView;

    final TextView courseView;

    final TextView versionView;

    final Button confirmButton;

    LanguageDialogConsumer(
            TeachingPopupListener parent,
            TextView selectedView,
            TextView hintView,
            TextView courseView,
            TextView versionView,
            Button confirmButton) {
        this.parent = parent;
        this.selectedView = selectedView;
        this.hintView = hintView;
        this.courseView = courseView;
        this.versionView = versionView;
        this.confirmButton = confirmButton;
    }

    @Override
    public void accept (Unit o) throws Exception {
        Dialog courseNameDialog = MineDialogs.showCenterDialog(parent.fragment.context, R.layout.popup_language);
        RecyclerView recyclerView = courseNameDialog.findViewById(R.id.recycler_language);
        TextView languageName = courseNameDialog.findViewById(R.id.tv_language);
        // Index 1 of courseList is read here and again in LanguageConfirmConsumer, so the list
        // needs at least two courses.
        languageName.setText(parent.fragment.courseList.get(1).getCourseName());
        recyclerView.setLayoutManager(new GridLayoutManager(parent.fragment.context, 1));
        DialogAdapter dialogAdapter = new DialogAdapter(parent.fragment.context, parent.fragment.courseList.get(1).getCourseVersionSDtoList());
        recyclerView.setAdapter(dialogAdapter);
        // Index 0 is highlighted but chineseVersion stays unset; confirm falls back to that same
        // first version when no row is tapped.
        dialogAdapter.setSelectedIndex(0);
        // The selected label is shown as soon as the dialog opens, and only cancel hides it again.
        selectedView.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        dialogAdapter.setOnItemSelectedListener(new VersionSelectListener(this));
        // throttleFirst ignores further clicks for one second after one is handled, so a double
        // tap does not confirm twice.
        RxView.clicks(courseNameDialog.findViewById(R.id.btn_confirm))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LanguageConfirmConsumer(this, courseNameDialog));
        RxView.clicks(courseNameDialog.findViewById(R.id.btn_cancel))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new CancelLanguageConsumer(this, courseNameDialog));
    }
}
