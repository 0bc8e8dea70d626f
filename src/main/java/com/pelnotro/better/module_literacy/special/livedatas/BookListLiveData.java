/*
 * Provides one process-wide MutableLiveData holding a list of DataListBean, created on first use
 * through a nested holder class, with a helper that empties the held list in place.
 */
package com.pelnotro.better.module_literacy.special.livedatas;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.StringUtils;

import java.util.List;

public class BookListLiveData extends MutableLiveData<List<DataListBean>> {

    public void clearData() {
        // Clearing the current list, rather than setting a new value, notifies no observers; a
        // value that StringUtils.isEmpty reports empty is left alone.
        if (!StringUtils.isEmpty(getValue())) {
            getValue().clear();
        }
    }

    // Lazily created singleton holder
    private static class Holder {
        private static final BookListLiveData instance = new BookListLiveData();
    }
    public static BookListLiveData getInstance() {
        return BookListLiveData.Holder.instance;
    }
}
