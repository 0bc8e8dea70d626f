package com.cybevia.android.lib_common.livedata;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.DataBean;

/**
 * 首页数据，MainActivity 发布，首页各 Fragment 观察
 */
public class HomeLiveData extends MutableLiveData<DataBean> {
    private static final HomeLiveData INSTANCE = new HomeLiveData();

    public static HomeLiveData getInstance() {
        return INSTANCE;
    }
}
