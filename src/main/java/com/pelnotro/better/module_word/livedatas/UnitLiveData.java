package com.pelnotro.better.module_word.livedatas;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.UntilDetailsListBean;

import java.util.List;

/**
 * {@link MutableLiveData} singleton holding the list of {@link UntilDetailsListBean}.
 * Lazily created through a holder class; use {@link #clearUnits()} to empty the held list.
 */
public class UnitLiveData extends MutableLiveData<List<UntilDetailsListBean>> {

    public static UnitLiveData getInstance() {
        return UnitLiveDataHolder.instance;
    }

    /**
     * Empties the held list in place without setValue. Observers are not notified, and anyone
     * holding the same list sees it empty.
     */
    public void clearUnits(){
        List<UntilDetailsListBean> untilDetailsListBeans = getValue();
        if (untilDetailsListBeans!=null)
            untilDetailsListBeans.clear();
    }

    private UnitLiveData() {
    }

    private static class UnitLiveDataHolder {
        /**
         * Created on the first getInstance call; class initialisation makes the creation
         * thread-safe.
         */
        private static final UnitLiveData instance = new UnitLiveData();

    }
}
