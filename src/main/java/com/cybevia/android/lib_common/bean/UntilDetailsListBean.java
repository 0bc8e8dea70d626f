/*
 * Holds the display data for one unit row: learning progress, English word count, id, name,
 * imgUrl, sort order, a selection flag and a lock value. Accessors store and return fields as
 * given, with no checks.
 */
package com.cybevia.android.lib_common.bean;

/**
 * @描述 (点击教材后跳转后)课本详情单元对象Bean
 */
public class UntilDetailsListBean {
    /**
     * learningRate is a String while learning is an int; nothing here keeps one consistent with
     * the other.
     */
    private String learningRate;
    private int learning;
    private int englishWordNum;
    private int id;
    private String unitName;
    private String imgUrl;
    private int  sort;
    /**
     * Selection state is held on the item itself; it starts false and changes only through
     * setSelected.
     */
    private boolean isSelected;
    /**
     * vipLock is an int, not a boolean, so callers compare it to a value rather than test it
     * directly.
     */
    private int  vipLock;

    public int getVipLock() {
        return vipLock;
    }

    public void setVipLock(int vipLock) {
        this.vipLock = vipLock;
    }

    public String getLearningRate() {
        return learningRate;
    }

    public void setLearningRate(String learningRate) {
        this.learningRate = learningRate;
    }

    public int getLearning() {
        return learning;
    }

    public void setLearning(int learning) {
        this.learning = learning;
    }

    public int getEnglishWordNum() {
        return englishWordNum;
    }

    public void setEnglishWordNum(int englishWordNum) {
        this.englishWordNum = englishWordNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
