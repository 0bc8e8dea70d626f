/*
 * Holds a View together with a resource id and a string. Its setters return this so calls can be
 * chained, for example new OralCalculationKeyBoardBean().setView(v).setResId(id).
 */
package com.pelnotro.better.module_literacy.oral.bean;

import android.view.View;

public class OralCalculationKeyBoardBean {

    private View view;

    private int resId;

    private String resString;

    public OralCalculationKeyBoardBean(View view, int resId, String resString) {
        this.view = view;
        this.resId = resId;
        this.resString = resString;
    }

    public int getResId() {
        return resId;
    }

    public String getResString() {
        return resString;
    }

    public View getView() {
        return view;
    }

    public OralCalculationKeyBoardBean setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public OralCalculationKeyBoardBean setResString(String resString) {
        this.resString = resString;
        return this;
    }

    public OralCalculationKeyBoardBean setView(View view) {
        this.view = view;
        return this;
    }

    /**
     * The no-argument form leaves view and resString null and resId 0 until the chained setters
     * fill them.
     */
    public OralCalculationKeyBoardBean() {
    }
}
