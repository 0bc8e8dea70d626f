/*
 * Submits the school chosen in the school dialog once both the region text and the school text are
 * filled. The region, split on "-" into province, city and county, and the school id looked up by
 * school name are sent through the fragment's submitMap. The fragment's saved school address is
 * then updated, so a later cancel restores to this value.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.widget.TextView;

import com.cybevia.android.lib_common.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

class SchoolConfirmHandler implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final SchoolPickerClickHandler host;
    final TextView regionView;
    final TextView schoolView;
    final Dialog dialog;
    SchoolConfirmHandler(SchoolPickerClickHandler host, TextView regionView, TextView schoolView, Dialog dialog) {
        this.host = host;
        this.regionView = regionView;
        this.schoolView = schoolView;
        this.dialog = dialog;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        /* 点击确认按钮进入 */
        if (regionView.getText().length() > 0
                && schoolView.getText().length() > 0) {
            // The region is expected to have three "-"-separated parts, for example "A-B-C" gives
            // province A, city B and county C; fewer parts would throw
            // ArrayIndexOutOfBoundsException.
            String[] s = regionView.getText().toString().split("-");
            String schoolName = schoolView.getText().toString();
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("schoolProvices", s[0]);
            stringMap.put("schoolCity", s[1]);
            stringMap.put("schoolCounty", s[2]);
            stringMap.put("schoolId", String.valueOf(host.fragment.schoolIdMap.get(schoolName)));
            host.fragment.submitMap(stringMap);

            host.fragment.schoolAddress = regionView.getText().toString();
            host.fragment.originalSchoolAddress = regionView.getText().toString();
            host.fragment.address = host.fragment.originalAddress;
            host.fragment.schoolText.setText(schoolView.getText());

            dialog.dismiss();
            // pendingValue is cleared only after a successful confirm.
            host.fragment.pendingValue = null;
        }else {
            // With no region chosen, nothing happens; the toast asking for a school appears only
            // once a region is filled.
            if (regionView.getText().length() > 0)
                ToastUtils.showForDuration(host.fragment.context, "请选择所在学校", 2000);
        }
    }
}
