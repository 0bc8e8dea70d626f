/*
 * Holds a grade name and a cover image string with plain accessors; both stay null until set, and
 * nothing here checks them.
 */
package com.cybevia.android.lib_common.bean;

/**
 * @描述 教材对象
 */
public class TextBookBean {

    private String gradeName;
    private String coverImg;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}
