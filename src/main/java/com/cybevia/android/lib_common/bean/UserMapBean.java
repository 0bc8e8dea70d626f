/*
 * Mutable holder for a user's profile and level data, with one getter and setter per field and no
 * checks or derived values.
 */
package com.cybevia.android.lib_common.bean;

public class UserMapBean {
    /**
     * Kept as a String, not a boolean, so whatever status text is set comes back unchanged.
     */
    private String clockConfirmStatus;
    /**
     * Unset int fields read as 0, so a bean that was never filled shows level 0 and zero
     * experience.
     */
    private int endExp;
    private String englishCourseVersionId;
    private int experience;
    /**
     * Setting this does not touch the grade id that UserPrefs stores separately.
     */
    private int gradeId;
    private String headImg;
    private int levelNum;
    private int medal;
    private String nickname;
    /**
     * startExp and endExp are stored as given. Nothing here checks that experience lies between
     * them.
     */
    private int startExp;

    public String getClockConfirmStatus() {
        return clockConfirmStatus;
    }

    public int getEndExp() {
        return endExp;
    }

    public String getEnglishCourseVersionId() {
        return englishCourseVersionId;
    }

    public int getExperience() {
        return experience;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public int getMedal() {
        return medal;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStartExp() {
        return startExp;
    }

    public void setClockConfirmStatus(String clockConfirmStatus) {
        this.clockConfirmStatus = clockConfirmStatus;
    }

    public void setEndExp(int endExp) {
        this.endExp = endExp;
    }

    public void setEnglishCourseVersionId(String englishCourseVersionId) {
        this.englishCourseVersionId = englishCourseVersionId;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStartExp(int startExp) {
        this.startExp = startExp;
    }
}
