/*
 * Mutable holder for one grade entry: cover image, ids, names, two int counters and a list of
 * UntilDetailsListBean items, each field reached through a plain getter and setter.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

public class GradeListBean {

    private String coverImg;
    private int gradeId;
    private String gradeName;
    private int id;
    private String textbookName;
    private int unfold;
    /**
     * unitNum is stored separately from untilDetailsList; no code here keeps it equal to the
     * list's size.
     */
    private int unitNum;
    /**
     * The list reference is stored and returned as is, starts null, and is shared with whoever
     * passed it to setUntilDetailsList.
     */
    private List<UntilDetailsListBean> untilDetailsList;

    public String getCoverImg() {
        return coverImg;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getId() {
        return id;
    }

    public String getTextbookName() {
        return textbookName;
    }

    public int getUnfold() {
        return unfold;
    }

    public int getUnitNum() {
        return unitNum;
    }

    public List<UntilDetailsListBean> getUntilDetailsList() {
        return untilDetailsList;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public void setUnfold(int unfold) {
        this.unfold = unfold;
    }

    public void setUnitNum(int unitNum) {
        this.unitNum = unitNum;
    }

    public void setUntilDetailsList(List<UntilDetailsListBean> untilDetailsList) {
        this.untilDetailsList = untilDetailsList;
    }
}
