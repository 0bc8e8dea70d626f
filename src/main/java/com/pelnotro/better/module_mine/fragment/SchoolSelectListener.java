/*
 * Handles a tap on the school field. It first refreshes the region text from the fragment's stored
 * school address. It then opens the school picker, shows a fallback popup when no school names are
 * loaded, or shows a toast asking for a region when the address is empty.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.cybevia.android.lib_common.toast.ToastUtils;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * 学校
 */
class SchoolSelectListener implements Consumer<Unit> {
    final SchoolPickerClickHandler owner;
    final TextView regionText;
    final TextView gradeText;
    final Button confirmButton;
    final TextView subjectText;

    SchoolSelectListener(SchoolPickerClickHandler owner, TextView regionText, TextView gradeText, Button confirmButton, TextView subjectText) {
        this.owner = owner;
        this.regionText = regionText;
        this.gradeText = gradeText;
        this.confirmButton = confirmButton;
        this.subjectText = subjectText;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // The region text is overwritten first so that the emptiness check below reflects the
        // fragment's current address rather than earlier view text.
        regionText.setText(owner.fragment.schoolAddress);

        if (regionText.getText().length() > 0) {
            if (owner.fragment.schoolNames.size() > 0) {

                owner.fragment.showSchoolPicker(gradeText, confirmButton, subjectText);
            } else {
                // Tapping this popup's ll_image_error view dismisses it.
                final Dialog popupWindowHistoryCache = MineDialogs.showCenterDialog(owner.fragment.context, R.layout.popup_history_cache);
                popupWindowHistoryCache.findViewById(R.id.ll_image_error).setOnClickListener(new DialogDismissClickListener(this,popupWindowHistoryCache));

            }
        } else {
            ToastUtils.showShort(owner.fragment.context, "请选择地区");
        }
    }
}
