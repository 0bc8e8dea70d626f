package com.pelnotro.better.module_follow.model;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.ChapterDataListBean;

import java.util.List;

/**
 * The items of the open chapter, posted by the chapter screen and read by the video and dubbing
 * screens (next item, remaining types).
 */
public class FollowListBeanLiveData extends MutableLiveData<List<ChapterDataListBean>> {
    private static final FollowListBeanLiveData INSTANCE = new FollowListBeanLiveData();

    public static FollowListBeanLiveData getInstance() {
        return INSTANCE;
    }
}
