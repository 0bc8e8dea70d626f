package com.pelnotro.better.module_word.livedatas;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.DataListBean;

import java.util.List;

/**
 * {@link MutableLiveData} singleton holding the list of {@link DataListBean}.
 * Lazily created through a holder class; use {@link #clearWords()} to empty the held list.
 */
public class WordInfoLiveData extends MutableLiveData<List<DataListBean>> {

    public static WordInfoLiveData getInstance() {
        return WordInfoLiveDataHolder.instance;
    }

    /**
     * Empties the held list in place without setValue. Observers are not notified, and anyone
     * holding the same list sees it empty.
     */
    public void clearWords(){
        List<DataListBean> dataListBeans = getValue();
        if (dataListBeans!=null)
            dataListBeans.clear();
    }

    private WordInfoLiveData() {
    }

    private static class WordInfoLiveDataHolder {
        /**
         * Created on the first getInstance call; class initialisation makes the creation
         * thread-safe.
         */
        private static final WordInfoLiveData instance = new WordInfoLiveData();

    }
}
