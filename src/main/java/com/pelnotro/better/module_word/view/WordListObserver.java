/*
 * Receives the word list for WordDetailActivity, stores it on the activity and shows the word
 * after the one whose id was passed in, or else the first word. Each delivery resets the position
 * to 0. The id is used once, since it is set to -1 after it matches.
 */
package com.pelnotro.better.module_word.view;

import androidx.lifecycle.Observer;

import com.cybevia.android.lib_common.bean.DataListBean;

import java.util.List;

class WordListObserver implements Observer<List<DataListBean>> {
    final WordDetailActivity activity;

    WordListObserver(WordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<DataListBean> list) {
        activity.wordList = list;
        activity.currentWordIndex = 0;
        if (activity.currentWordId > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (activity.currentWordId == list.get(i).getId()) {
                    activity.currentWordId = -1;
                    activity.currentWordIndex = i + 1;
                    // 进入时的单词是当前单元的最后一个，从第一个开始
                    if (i >= list.size() - 1) {
                        activity.currentWordIndex = 0;
                    }
                    break;
                }
            }
        }
        // The list must hold at least one word, since index 0 or the found index is read; for
        // example, an id found at index 1 of 3 shows index 2.
        activity.showWordDetail(activity.wordList.get(activity.currentWordIndex));
    }
}
