/*
 * Holds one unit's name and ids along with two child lists, chapters and catalog details;
 * accessors pass the stored references straight through.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

/**
 * @描述 单元信息
 */
public class UnitListBean {

    private String unitName;
    /**
     * id and unitId are separate ints; neither is derived from the other.
     */
    private int id;
    private int unitId;
    /**
     * Both lists are null until set, and the getters return the same list object, so changes a
     * caller makes to it show up here.
     */
    private List<ChapterListBean> chapterList;
    private List<CatalogDetailsListBean> catalogDetailsList;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    public List<CatalogDetailsListBean> getCatalogDetailsList() {
        return catalogDetailsList;
    }

    public void setCatalogDetailsList(List<CatalogDetailsListBean> catalogDetailsList) {
        this.catalogDetailsList = catalogDetailsList;
    }
}
