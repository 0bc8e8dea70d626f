/*
 * Bundles seven int fields, with plain accessors: ids for a word, grade, unit and user, plus a
 * type and a createTime. Because all are primitives an instance never holds null; any key absent
 * from its source stays 0, so 0 cannot be told apart from a missing value. Its shape matches
 * EnglishPictureBean field for field, but the two types are unrelated in code and cannot be
 * assigned to each other.
 */
package com.cybevia.android.lib_common.bean;

public class EnglishFollowBean {
    private int createTime;
    private int englishWordId;
    private int gradeId;
    private int id;
    private int type;
    private int unitId;
    private int userId;

    public int getCreateTime() {
        return createTime;
    }

    public int getEnglishWordId() {
        return englishWordId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getUnitId() {
        return unitId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setEnglishWordId(int englishWordId) {
        this.englishWordId = englishWordId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
