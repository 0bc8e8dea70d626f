package com.pelnotro.better.module_follow.model;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.SentenceListBean;

import java.util.List;

/**
 * The scored sentences of the last finished dubbing.
 */
public class FollowAssessmentListBeanLiveData extends MutableLiveData<List<SentenceListBean>> {
    private static final FollowAssessmentListBeanLiveData INSTANCE = new FollowAssessmentListBeanLiveData();

    public static FollowAssessmentListBeanLiveData getInstance() {
        return INSTANCE;
    }

    /** Drops the held list (main thread). */
    public void reset() {
        setValue(null);
    }
}
