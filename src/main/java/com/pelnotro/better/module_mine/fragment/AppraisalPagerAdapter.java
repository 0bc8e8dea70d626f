package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Anonymous PagerAdapter class carrying the parent AppraisalFragment
 * and the fragments list, exposing a count and item accessor.
 */
class AppraisalPagerAdapter extends FragmentPagerAdapter {

    private final AppraisalFragment fragment;
    /**
     * Raw list: every element must be a Fragment, or getItem throws ClassCastException.
     */
    private final List fragments;

    AppraisalPagerAdapter(AppraisalFragment fragment, FragmentManager fm, List fragments) {
        super(fm);
        this.fragment = fragment;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // Reads the list size on each call, so the page count follows the list's current size.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
}
