/*
 * Shows a centered dialog with year, month and day wheels for picking a birth date, starting from
 * a "year-month-day" string or from today's date. onCreate inflates the layout and then calls
 * initWheels, which fills each wheel and selects the start values. After that, onSelect rebuilds
 * the day wheel whenever the year or month changes, so the day count matches the month. The cancel
 * and confirm buttons forward to listeners set by the caller, who reads the choice back through
 * getSelectedDate or the per-part getters.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.WheelView;
import com.pelnotro.better.module_mine.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BirthdayPickerDialog extends Dialog implements WheelView.OnSelectListener, View.OnClickListener {

    private WheelView yearWheel;
    private WheelView monthWheel;

    private WheelView dayWheel;
    private Button cancelButton;
    private Button confirmButton;
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener confirmListener;
    /**
     * Parts of the start date after splitting on "-"; they are read only while initWheels
     * positions the wheels.
     */
    private String[] dateParts;
    private String initialDate;

    /**
     * The window is set up here, before onCreate runs, so the dialog sits centered and sizes
     * itself to its content.
     */
    public BirthdayPickerDialog(@NonNull Context context, String initialDate) {
        super(context, R.style.MineDialog);
        this.initialDate = initialDate;

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * This constructor and the one below leave initialDate null, so initWheels starts from today's
     * date.
     */
    public BirthdayPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BirthdayPickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Labels "1" to "12" without zero padding; a month's wheel index is month - 1.
     */
    private ArrayList<String> buildMonths() {
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
        }
        return months;
    }

    /**
     * Labels for 1970 to the current year inclusive; a year's wheel index is year - 1970.
     */
    private ArrayList<String> buildYears() {
        ArrayList<String> years = new ArrayList<>();
        int lastYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1970; i <= lastYear; i++) {
            years.add(String.valueOf(i));
        }
        return years;
    }

    private void initWheels(){
        int month;
        int year;
        int day;
        // Null or empty input falls back to today. Any other string needs at least three numeric
        // parts or parsing throws. Leading zeros parse fine, so "1995-07-14" and "1995-7-14" give
        // the same result.
        if(!TextUtils.isEmpty(initialDate) && initialDate != null){
            dateParts = initialDate.split("-");
        }else{
            String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            dateParts = currentDate.split("-");
        }
        year = Integer.parseInt(dateParts[0]);
        month = Integer.parseInt(dateParts[1]);
        day = Integer.parseInt(dateParts[2]);

        yearWheel.setData(buildYears());
        // Example: "1995-07-14" gives year index 25, month index 6, a 31-entry day wheel and day
        // index 13. A year before 1970 would give a negative index.
        yearWheel.setDefault(year - 1970);

        monthWheel.setData(buildMonths());
        monthWheel.setDefault(month - 1);

        // The day wheel's length depends on both year and month, so it can only be built after
        // both are parsed.
        dayWheel.setData(buildDays(getDaysInMonth(year, month)));
        dayWheel.setDefault(day - 1);

        // Listeners are attached only after the defaults are set.
        yearWheel.setOnSelectListener(this);
        monthWheel.setOnSelectListener(this);
        dayWheel.setOnSelectListener(this);

        yearWheel.setEnable(true);
        monthWheel.setEnable(true);
        dayWheel.setEnable(true);

    }


    public void setConfirmListener(OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public String getSelectedMonth() {
        return monthWheel == null ? null : monthWheel.getSelectedText();
    }

    public String getSelectedYear() {
        return dayWheel == null ? null : yearWheel.getSelectedText();
    }

    @Override
    public void onClick(View view) {
        // Each listener must be set before its button is tapped, or the call throws
        // NullPointerException. A listener receives this dialog and the standard negative or
        // positive button constant; the dialog is not dismissed here.
        int viewId = view.getId();
        if (viewId == R.id.btn_cancel) {
            cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        } else if (viewId == R.id.btn_present) {
            confirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.popup_birthday);
        yearWheel = findViewById(R.id.year);
        monthWheel = findViewById(R.id.month);
        dayWheel = findViewById(R.id.day);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_present);
        confirmButton.setBackgroundResource(R.drawable.select_submit);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Must follow the findViewById calls, because initWheels uses the wheel fields they
        // assign.
        initWheels();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // setStatusBarColor and setNavigationBarColor need API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 状态栏透明
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // The LAYOUT flags let the content draw under the system bars, the HIDE and FULLSCREEN
            // flags hide those bars, and IMMERSIVE_STICKY lets a swipe show them briefly without
            // clearing the flags.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            // 设置状态栏底部导航栏颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onSelecting(int id, String text) {

    }

    @Override
    public void onSelect(View view, int id, String text) {
        // Only year and month changes can alter the day count, so a day selection needs no
        // rebuild. The current day is read before setData replaces the list.
        int viewId = view.getId();
        // a new year or month may change how many days the day wheel offers
        if (viewId == R.id.year || viewId == R.id.month) {
            if(!StringUtils.isEmpty(getSelectedYear()) && !StringUtils.isEmpty(getSelectedMonth()) &&
                !StringUtils.isEmpty(getSelectedDay())){
                int updateDay = Integer.parseInt(getSelectedDay());
                int daysInMonth = getDaysInMonth(Integer.parseInt(getSelectedYear()), Integer.parseInt(getSelectedMonth()));
                dayWheel.setData(buildDays(daysInMonth));
                // Clamps to the month's last day. Example: with day 31 selected, switching to
                // month 2 of 2023 gives 28 days and index 27, which is day 28.
                if(updateDay>daysInMonth){
                    dayWheel.setDefault(daysInMonth-1);
                }else {
                    dayWheel.setDefault(updateDay-1);
                }
            }
        }
    }

    /**
     * Labels "1" to dayCount; the list is empty when dayCount is 0 or less.
     */
    private ArrayList<String> buildDays(int dayCount) {
        ArrayList<String> days = new ArrayList<>();
        for (int j = 1; j <= dayCount; j++) {
            days.add(String.valueOf(j));
        }
        return days;
    }

    public String getSelectedDay() {
        return dayWheel == null ? null : dayWheel.getSelectedText();
    }

    /**
     * The Gregorian rule is written as its negation. Both 2024 and 2000 are leap years; 1900 is
     * not, because it divides by 100 but not by 400.
     */
    private boolean isLeapYear(int year) {
        if ((year % 100 != 0 || year % 400 != 0) && (year % 100 == 0 || year % 4 != 0))
            return false;
        else
            return true;

    }

    /**
     * Parts are joined exactly as the wheel labels read, without zero padding, for example
     * "1995-7-14", and initWheels accepts that form back. Before onCreate each getter returns
     * null, which StringBuilder appends as the text "null".
     */
    public String getSelectedDate() {
        StringBuilder builder = new StringBuilder();
        builder.append(getSelectedYear());
        builder.append("-");
        builder.append(getSelectedMonth());
        builder.append("-");
        builder.append(getSelectedDay());
        return builder.toString();
    }

    /**
     * Any month other than 2 or the listed 31-day months gets 30, including values outside 1 to
     * 12.
     */
    private int getDaysInMonth(int year, int month){
        int days;
        if (month == 2) {
            if (isLeapYear(year))
                days = 29;
            else
                days = 28;
        }else if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)
            days = 31;
        else
            days = 30;
        return days;
    }
}
