/*
 * Mutable holder for one record entry whose ten fields are each read and written through a plain
 * getter and setter, with no computed values.
 */
package com.cybevia.android.lib_common.bean;

public class ListBean {

    private String catalog;
    /**
     * createTime is a String here, so ordering by it sorts as text unless the caller parses it
     * first.
     */
    private String createTime;
    private int gradeId;
    /**
     * gradeName is typed Object while gradeId is an int; it starts null and accepts any value, so
     * callers must check its type.
     */
    private Object gradeName;
    private int questionNum;
    private int recordId;
    /**
     * rightNum and questionNum are set independently; nothing here keeps rightNum at or below
     * questionNum or rejects negative values.
     */
    private int rightNum;
    private int starAmount;
    private int time;
    private String unitName;

    public String getCatalog() {
        return catalog;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGradeId() {
        return gradeId;
    }

    public Object getGradeName() {
        return gradeName;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getRightNum() {
        return rightNum;
    }

    public int getStarAmount() {
        return starAmount;
    }

    public int getTime() {
        return time;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(Object gradeName) {
        this.gradeName = gradeName;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public void setStarAmount(int starAmount) {
        this.starAmount = starAmount;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
