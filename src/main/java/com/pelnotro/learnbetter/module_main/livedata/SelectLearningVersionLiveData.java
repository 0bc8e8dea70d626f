/*
 * Holds one app-wide LiveData list of chosen learning versions, reached through getInstance;
 * clearSelectedVersions empties that list in place rather than setting a new value.
 */
package com.pelnotro.learnbetter.module_main.livedata;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;

import java.util.List;

public class SelectLearningVersionLiveData extends MutableLiveData<List<CourseVersionSDtoListBean>> {

    /**
     * This holder class loads on the first getInstance call, so the instance is built lazily and
     * only once.
     */
    private static class InstanceHolder{
         private static final SelectLearningVersionLiveData INSTANCE = new SelectLearningVersionLiveData();
    }

    public static SelectLearningVersionLiveData getInstance(){
        return InstanceHolder.INSTANCE;
    }

    private SelectLearningVersionLiveData(){

    }
    /**
     * 清除选择的版本
     */
    public static void clearSelectedVersions(){
        if (getInstance().getValue() != null){
            getInstance().getValue().clear();
        }
    }
}
