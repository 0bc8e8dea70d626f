/*
 * Opens a bottom dialog for editing the detail address, prefilled from the detail view and capped
 * at 100 characters. A ButtonStateWatcher on the edit field tracks the confirm button. Confirm
 * clicks go to NicknameSaveConsumer, which receives the field and the dialog, and the other views
 * kept here are available to those handlers through this object.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * describe: 编辑详细地址弹窗
 */
class SiteInputDialogConsumer implements Consumer<Unit> {

    final RegionDialogConsumer parent;

    final TextView textView;

    final TextView goneView;

    /**
     * Holds the region row's filled view (goneText in RegionDialogConsumer), while regionView
     * holds that row's hint view.
     */
    final TextView hintView;

    final TextView regionView;

    final Button button;

    SiteInputDialogConsumer(
            RegionDialogConsumer parent,
            TextView textView,
            TextView goneView,
            TextView hintView,
            TextView regionView,
            Button button) {
        this.parent = parent;
        this.textView = textView;
        this.goneView = goneView;
        this.hintView = hintView;
        this.regionView = regionView;
        this.button = button;
    }

    @Override
    public void accept (Unit o) throws Exception {
        Dialog detailDialog = MineDialogs.showBottomDialog(parent.fragment.context, R.layout.popup_window_site);
        Button confirm = detailDialog.findViewById(R.id.btn_popup_site);
        EditText editText = detailDialog.findViewById(R.id.edt_popup_site);
        editText.setHintTextColor(Color.parseColor("#4D073C50"));
        // Prefills from the detail hint view, which RegionDialogConsumer fills with the current
        // detail when one exists.
        editText.setText(textView.getText().toString());
        // LengthFilter truncates typed or pasted input so the field never exceeds 100 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        editText.addTextChangedListener(new ButtonStateWatcher(this, editText, confirm));
        RxView.clicks(confirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new NicknameSaveConsumer(this, editText, detailDialog));
    }
}
