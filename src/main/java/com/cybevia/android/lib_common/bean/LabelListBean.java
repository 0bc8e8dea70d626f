package com.cybevia.android.lib_common.bean;

public class LabelListBean {
    private String labelName;

    public String getLabelName() {
        return labelName;
    }
}
