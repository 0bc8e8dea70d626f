/*
 * Checks the date chosen in the birthday picker against today's date when it is confirmed. A date
 * no later than today is written to the fragment's birthday text, sent as the "birthday" user
 * field, and the dialog is closed. A future date shows a toast saying dates after today cannot be
 * chosen, and the dialog stays open.
 */
package com.pelnotro.better.module_mine.fragment;

import android.content.DialogInterface;

import com.cybevia.android.lib_common.toast.ToastUtils;
import com.pelnotro.better.module_mine.dialog.BirthdayPickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class BirthdayPickerConfirmListener implements DialogInterface.OnClickListener {
    final BirthdayDialogClickHandler host;
    final BirthdayPickerDialog picker;

    BirthdayPickerConfirmListener(BirthdayDialogClickHandler host, BirthdayPickerDialog picker) {
        this.host = host;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Today is formatted as yyyy-MM-dd and split on "-" so that year, month and day can be
        // compared as integers; the formatter uses the default locale.
        String beijingDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String[] beijing = beijingDate.split("-");
        int year1 = Integer.parseInt(beijing[0]);
        int month1 = Integer.parseInt(beijing[1]);
        int day1 = Integer.parseInt(beijing[2]);

        // The picker's selections are parsed the same way; a non-numeric selection would throw
        // NumberFormatException here.
        int year2 = Integer.parseInt(picker.getSelectedYear());
        int month2 = Integer.parseInt(picker.getSelectedMonth());
        int day2 = Integer.parseInt(picker.getSelectedDay());

        // A picked year earlier than the current year is accepted without checking month or day.
        // A later year is rejected. In the current year, month and then day are compared.
        if (year1 < year2) {
            ToastUtils.showForDuration(host.fragment.context, "日期不可选择今日以后的日期", 2000);
        } else if (year1 == year2) {
            if (month1 > month2) {
                host.fragment.birthdayText.setText(picker.getSelectedDate());
                host.fragment.updateUserField("birthday", picker.getSelectedDate());
                dialogInterface.dismiss();
            } else if (month1 == month2) {
                // An equal day counts as valid, so today itself is accepted; with today on month 5
                // day 20, picking month 5 day 20 passes and month 5 day 21 is rejected.
                if (day1 >= day2) {
                    host.fragment.birthdayText.setText(picker.getSelectedDate());
                    host.fragment.updateUserField("birthday", picker.getSelectedDate());
                    dialogInterface.dismiss();
                } else {
                    ToastUtils.showForDuration(host.fragment.context, "日期不可选择今日以后的日期", 2000);
                }
            } else {
                ToastUtils.showForDuration(host.fragment.context, "日期不可选择今日以后的日期", 2000);
            }
        } else {
            host.fragment.birthdayText.setText(picker.getSelectedDate());
            host.fragment.updateUserField("birthday", picker.getSelectedDate());
            dialogInterface.dismiss();
        }
    }
}
