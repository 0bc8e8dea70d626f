/*
 * Whenever the observed list of word entries changes, resets the activity's current index to 0 and
 * then hands the new list to its loadWordList method.
 */
package com.pelnotro.better.module_word.view;

import androidx.lifecycle.Observer;

import com.cybevia.android.lib_common.bean.DataListBean;

import java.util.List;

class ChooseWordsObserver implements Observer<List<DataListBean>> {

    final ChooseWordsActivity activity;

    ChooseWordsObserver(ChooseWordsActivity chooseWordsActivity) {
        this.activity = chooseWordsActivity;
    }

    @Override
    public void onChanged(List<DataListBean> contentListBeans) {
        // The reset comes first so the load starts from the first entry rather than a stale
        // position.
        activity.currentWordIndex = 0;
        activity.loadWordList(contentListBeans);
    }
}
