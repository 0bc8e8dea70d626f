/*
 * Pairs a title string with the Fragment it labels.
 */
package com.pelnotro.better.module_mine.bean;

import androidx.fragment.app.Fragment;

public class MineFragmentListBean {
    private String titleList;

    public MineFragmentListBean(String titleList, Fragment fragment) {
        this.titleList = titleList;
        this.fragment = fragment;
    }

    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitleList() {
        return titleList;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTitleList(String titleList) {
        this.titleList = titleList;
    }

    /**
     * The no-argument constructor leaves both fields null until the setters are called.
     */
    public MineFragmentListBean() {

    }
}
