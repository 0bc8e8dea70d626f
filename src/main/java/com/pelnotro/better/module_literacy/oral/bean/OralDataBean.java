/*
 * Plain mutable holder for one catalog list, a grade id and a position in that list. The list
 * activity fills it when a catalog cell is tapped and posts it through OralLiveData just before
 * starting the details activity.
 */
package com.pelnotro.better.module_literacy.oral.bean;

import com.cybevia.android.lib_common.bean.CatalogDetailsListBean;

import java.util.List;

public class OralDataBean {
    private List<CatalogDetailsListBean> catalogDetailsListBeans;

    private int gradeId;

    /**
     * Index of the tapped entry within catalogDetailsListBeans.
     */
    private int position;

    public List<CatalogDetailsListBean> getCatalogDetailsListBeans() {
        return catalogDetailsListBeans;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getPosition() {
        return position;
    }

    public void setCatalogDetailsListBeans(List<CatalogDetailsListBean> catalogDetailsListBeans) {
        this.catalogDetailsListBeans = catalogDetailsListBeans;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
