/*
 * Single process-wide LiveData carrying an OralDataBean. It is created lazily on the first
 * getInstance through the holder-class idiom, which uses class initialization for one-time
 * construction, and the private constructor blocks any other instance.
 */
package com.pelnotro.better.module_literacy.oral.livedata;

import androidx.lifecycle.MutableLiveData;

import com.pelnotro.better.module_literacy.oral.bean.OralDataBean;

public class OralLiveData extends MutableLiveData<OralDataBean> {

    public static OralLiveData getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final OralLiveData INSTANCE = new OralLiveData();
    }

    private OralLiveData() {

    }
}
