/*
 * Stores each item the user picks into the shared englishVersion field, and a later pick
 * overwrites an earlier one. The confirm action reads the field and then resets it to null.
 */
package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.adapter.DialogAdapter;

/**
* 获取用户选中的item
 */
class EnglishVersionSelectListener implements DialogAdapter.OnItemSelectedListener {
    final EnglishPopupAction owner;

    EnglishVersionSelectListener(EnglishPopupAction owner) {
        this.owner = owner;
    }

    /**
     * 获取用户选择的item
     */
    @Override
    public void onItemSelected(String item) {
        owner.owner.englishVersion = item;
    }
}
