/*
 * Single shared MutableLiveData of LeaderBoardBean; the holder class delays creating it until the
 * first getInstance call, and class initialization runs that creation once even under concurrent
 * calls.
 */
package com.pelnotro.better.module_mine.model;

import androidx.lifecycle.MutableLiveData;

import com.pelnotro.better.module_mine.bean.LeaderBoardBean;

public class LeaderBoardBeanLiveData extends MutableLiveData<LeaderBoardBean> {
    // Lazy holder for the shared instance
    private static class InstanceHolder {
        private static final LeaderBoardBeanLiveData instance = new LeaderBoardBeanLiveData();
    }

    public static LeaderBoardBeanLiveData getInstance() {
        return InstanceHolder.instance;
    }
}
